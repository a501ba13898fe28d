// Stand-in for Minecraft's ApplyBonusLootFunction (yarn: loot/function/ApplyBonusLootFunction).
package net.minecraft;

public class class_94 {
    public static class_120.class_121 method_455(class_1887 enchantment) { return new class_120.class_121("ore_drops", enchantment); }
}
