// Stand-in for Minecraft's LootPoolEntry (yarn: loot/entry/LootPoolEntry): only its builder type.
package net.minecraft;

public abstract class class_79 {
    public abstract static class class_80<T extends class_80<T>> {}
}
