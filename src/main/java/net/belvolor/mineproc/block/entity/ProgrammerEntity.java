/*
 * Provides a one-slot block entity that opens the programmer screen, passing its position to the
 * client and a property delegate that holds no values. The slot is saved and loaded with the
 * inventory helper, and tick only marks the entity dirty.
 */
package net.belvolor.mineproc.block.entity;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.screen.ProgrammerScreenHandler;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class ProgrammerEntity extends ModBlockEntity implements ExtendedScreenHandlerFactory, ImplementedInventory {
    /**
     * The screen handler receives this entity as its inventory, and this list backs it through
     * getItems.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * Zero properties: the screen gets no synced numbers from this entity.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
        }

        @Override
        public int method_17389() {
            return 0;
        }
    };

    public ProgrammerEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.PROGRAMMER_ENTITY_BLOCK_TYPE, pos, state);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // The client reads this position to build its screen handler for the same block.
        buf.method_10807(this.field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Programmer");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ProgrammerScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Restores the slot from the list that method_11007 writes.
        class_1262.method_5429(nbt, inventory);
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
    }

    /**
     * Does no work beyond marking dirty, which keeps the entity flagged for saving each tick.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        method_31663(world, pos, state);
    }
}
