// Stand-in for Minecraft's UniformLootNumberProvider (yarn: loot/provider/number/UniformLootNumberProvider).
package net.minecraft;

public class class_5662 implements class_5658 {
    private final float min, max;

    private class_5662(float min, float max) { this.min = min; this.max = max; }

    public static class_5662 method_32462(float min, float max) { return new class_5662(min, max); }
}
