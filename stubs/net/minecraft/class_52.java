// Stand-in for Minecraft's LootTable (yarn: loot/LootTable): only the builder type the mod's loot helper returns.
package net.minecraft;

public class class_52 {
    public static class class_53 {}
}
