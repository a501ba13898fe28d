package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.ModBlockEntity;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3917;

/**
 * Common handler: the entity's slots, the player's inventory below them and the entity's synced
 * values. blockEntity is also the inventory. ModMessages.EditNbt saves it through its public
 * method_11007, so it is a ModBlockEntity.
 */
public class ModScreenHandler<T extends ModBlockEntity> extends class_1703 {
    public T blockEntity;
    protected final class_1263 inventory;
    protected final class_3913 propertyDelegate;

    // slots holds an x, y pair for each of the entity's slots, in slot order.
    public ModScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, T blockEntity,
                            class_3913 propertyDelegate, int... slots) {
        super(type, syncId);
        this.blockEntity = blockEntity;
        this.inventory = (class_1263) blockEntity;
        this.propertyDelegate = propertyDelegate;
        for (int i = 0; i < slots.length / 2; i++) {
            method_7621(new class_1735(inventory, i, slots[i * 2], slots[i * 2 + 1]));
        }
        // The player's three rows, then the hotbar.
        for (int i = 0; i < 27; i++) {
            method_7621(new class_1735(playerInventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
        method_17360(propertyDelegate);
    }

    // The client side finds its copy of the entity at the position the server wrote.
    @SuppressWarnings("unchecked")
    static <E> E entityAt(class_1661 playerInventory, class_2540 buf) {
        return (E) playerInventory.field_7546.method_37908().method_8321(buf.method_10811());
    }

    // Positions for count slots in rows of columns, 18 pixels apart, from (x, y).
    static int[] grid(int count, int columns, int x, int y) {
        int[] res = new int[count * 2];
        for (int i = 0; i < count; i++) {
            res[i * 2] = x + i % columns * 18;
            res[i * 2 + 1] = y + i / columns * 18;
        }
        return res;
    }

    // A synced value of the entity: live on the server, the last synced copy on the client.
    public int get(int index) {
        return propertyDelegate.method_17390(index);
    }

    // Shift-click moves a stack from the entity to the player, or from the player into the entity.
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = method_7611(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 moved = stack.method_7972();
        int size = inventory.method_5439();
        if (index < size ? !method_7616(stack, size, size + 36, true) : !method_7616(stack, 0, size, false)) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) slot.method_7673(class_1799.field_8037);
        else slot.method_7668();
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }
}
