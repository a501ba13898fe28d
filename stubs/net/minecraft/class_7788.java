// Stand-in for Minecraft's BlockLootTableGenerator (yarn: data/server/loottable/BlockLootTableGenerator): what the mod's loot provider compiles against.
package net.minecraft;

public abstract class class_7788 {
    protected class_7788() {}

    public abstract void method_10379();

    protected final <T extends class_116<T>> T method_45977(class_1935 drop, class_116<T> source) { return source.method_438(new class_120.class_121("explosion_decay", drop)); }
    public static class_52.class_53 method_45989(class_2248 drop, class_79.class_80<?> loot) { return new class_52.class_53(); }
}
