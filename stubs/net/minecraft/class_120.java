// Stand-in for Minecraft's ConditionalLootFunction (yarn: loot/function/ConditionalLootFunction): a named function and its arguments.
package net.minecraft;

public abstract class class_120 implements class_117 {
    public static class class_121 implements class_117.class_118 {
        final String function;
        final Object argument;

        class_121(String function, Object argument) { this.function = function; this.argument = argument; }
    }
}
