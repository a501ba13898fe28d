// Stand-in for Minecraft's DrawContext (yarn: client/gui/DrawContext): records what is drawn so a run can read it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> texts = new ArrayList<>();       // every string drawn, in order (tooltips too)
    public final List<int[]> fills = new ArrayList<>();        // {x1, y1, x2, y2, color}
    public final List<String> items = new ArrayList<>();       // names of the item stacks drawn
    public final List<class_2960> textures = new ArrayList<>();
    private final class_4597.class_4598 field_44658 = new class_4597.class_4598(this);

    public void method_25294(int x1, int y1, int x2, int y2, int color) { fills.add(new int[]{x1, y1, x2, y2, color}); }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) { texts.add(text); }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        return x + renderer.method_1727(text);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) items.add(stack.method_7964().getString());
    }

    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        for (class_2561 line : lines) texts.add(line.getString());
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) { textures.add(texture); }

    public class_4597.class_4598 method_51450() { return field_44658; }
}
