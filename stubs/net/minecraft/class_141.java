// Stand-in for Minecraft's SetCountLootFunction (yarn: loot/function/SetCountLootFunction).
package net.minecraft;

public class class_141 {
    public static class_120.class_121 method_621(class_5658 count) { return new class_120.class_121("set_count", count); }
}
