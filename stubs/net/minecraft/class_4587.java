// Stand-in for Minecraft's MatrixStack (yarn: client/util/math/MatrixStack): one JOML matrix entry.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    private final class_4665 top = new class_4665();

    /**
     * Scales only the position matrix; Minecraft also scales the normal matrix.
     */
    public void method_22905(float x, float y, float z) { top.field_21327.scale(x, y, z); }

    public void method_22904(double x, double y, double z) { top.field_21327.translate((float) x, (float) y, (float) z); }

    public class_4665 method_23760() { return top; }

    public static final class class_4665 {
        final Matrix4f field_21327 = new Matrix4f();

        public Matrix4f method_23761() { return field_21327; }
    }
}
