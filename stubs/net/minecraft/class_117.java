// Stand-in for Minecraft's LootFunction (yarn: loot/function/LootFunction): only its builder type.
package net.minecraft;

public interface class_117 {
    interface class_118 {}
}
