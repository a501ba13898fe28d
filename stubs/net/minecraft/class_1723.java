// Stand-in for Minecraft's PlayerScreenHandler (yarn: screen/PlayerScreenHandler): the player's own slots.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        // This stub has only the main slots; Minecraft's adds crafting, armor and offhand slots.
        for (int i = 0; i < 36; i++) method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
    }

    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
    @Override public boolean method_7597(class_1657 player) { return true; }
}
