// Stand-in for Minecraft's MathHelper (yarn: util/math/MathHelper).
package net.minecraft;

public class class_3532 {
    public static int method_15357(double v) { return (int) Math.floor(v); }
    public static int method_15375(float v) { return (int) Math.floor(v); }
    public static int method_15353(float r, float g, float b) { return method_15375(r * 255) << 16 | method_15375(g * 255) << 8 | method_15375(b * 255); }
}
