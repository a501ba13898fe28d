// Stand-in for Minecraft's TextFieldWidget (yarn: client/gui/widget/TextFieldWidget): one line typed at its end.
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private final class_327 field_2105;
    private final int field_2108 = 32;
    private String field_2092 = "";
    private Consumer<String> field_2088;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        field_2105 = textRenderer;
    }

    public void method_1852(String text) {
        field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
        changed();
    }

    public void method_1863(Consumer<String> listener) { field_2088 = listener; }

    private void changed() { if (field_2088 != null) field_2088.accept(field_2092); }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (chr < ' ' || chr == 127 || chr == '§') return false;
        if (field_2092.length() < field_2108) {
            // Appends at the end; Minecraft inserts at the cursor and replaces any selection.
            field_2092 += chr;
            changed();
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled, dropping the last character; Minecraft also handles arrows,
        // Home, End, Delete and clipboard keys.
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!field_2092.isEmpty()) {
            field_2092 = field_2092.substring(0, field_2092.length() - 1);
            changed();
        }
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF000000);
        context.method_51433(field_2105, field_2092, method_46426() + 4, method_46427() + (field_22759 - 8) / 2, 0xE0E0E0, true);
    }

    @Override
    protected void method_47399(class_6382 builder) { builder.method_37034(class_6381.field_33788, method_25360()); }
}
