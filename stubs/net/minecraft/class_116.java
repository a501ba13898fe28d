// Stand-in for Minecraft's LootFunctionConsumingBuilder (yarn: loot/function/LootFunctionConsumingBuilder).
package net.minecraft;

public interface class_116<T extends class_116<T>> {
    T method_438(class_117.class_118 function);
}
