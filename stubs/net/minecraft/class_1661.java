// Stand-in for Minecraft's PlayerInventory (yarn: entity/player/PlayerInventory): 36 main slots, 0 to 8 the hotbar.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { this.field_7546 = player; }

    @Override public int method_5439() { return field_7547.size(); }
    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < field_7547.size() ? field_7547.get(slot) : class_1799.field_8037; }
    @Override public void method_5447(int slot, class_1799 stack) { field_7547.set(slot, stack); }
    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }

    // Inventory tick: each stack's item sees its slot and whether it is in the hand.
    public void method_7381() {
        for (int i = 0; i < field_7547.size(); i++) {
            class_1799 s = field_7547.get(i);
            if (!s.method_7960()) s.method_7909().method_7888(s, field_7546.method_37908(), field_7546, i, field_7545 == i);
        }
    }
}
