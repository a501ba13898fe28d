// Stand-in for Minecraft's TextRenderer (yarn: client/font/TextRenderer): fixed 6 px per character, 9 px high.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {

    public int method_1727(String text) { return text == null ? 0 : text.length() * 6; }

    public int method_27525(class_5348 text) { return method_1727(text.getString()); }

    // Text drawn into a DrawContext's vertex consumers is recorded by that context.
    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        String s = text.getString();
        if (vertexConsumers instanceof class_4597.class_4598 immediate && immediate.context != null)
            immediate.context.texts.add(s);
        return (int) x + method_1727(s);
    }

    public enum class_6415 { field_33993 }
}
