// Stand-in for Minecraft's Item (yarn: item/Item).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    @Override public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        // An unregistered item gives item.unregistered here; Minecraft's key is
        // item.unregistered_sadface.
        return id == null ? "item.unregistered" : "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {}
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}
    // Item bar of an item without durability: hidden, full, green.
    public boolean method_31567(class_1799 stack) { return false; }
    public int method_31569(class_1799 stack) { return 13; }
    public int method_31571(class_1799 stack) { return 0x00FF00; }
    /**
     * This gives the full namespaced id; Minecraft's toString gives the path alone.
     */
    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
    }
}
