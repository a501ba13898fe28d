/*
 * Block entity for a folder block that holds seventeen item slots, saved to and loaded from NBT,
 * and opens a FolderScreenHandler on them. Its opening data is its position and its property
 * delegate carries no values. The tick does no work beyond calling method_31663 with its own
 * world, position and state.
 */
package net.belvolor.mineproc.block.entity;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.screen.FolderScreenHandler;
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

public class FolderEntity extends ModBlockEntity implements ExtendedScreenHandlerFactory, ImplementedInventory {

    /**
     * Seventeen slots; no slot has a special role in this file.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(17, class_1799.field_8037);
    protected final class_3913 propertyDelegate;

    public FolderEntity(class_2338 pos, class_2680 state) {

        super(ModBlockEntities.FOLDER_ENTITY_BLOCK_TYPE, pos, state);
        // The delegate holds nothing: its size is 0, every read returns 0 and writes are ignored,
        // so the screen handler gets a delegate with no values to sync.
        this.propertyDelegate = new class_3913() {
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
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Writes this block entity's position into the opening data sent to the client, as
        // ComputerEntity does.
        buf.method_10807(this.field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Folder");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new FolderScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Reads into the existing list instead of a freshly allocated one, so getItems keeps
        // returning the same list object.
        class_1262.method_5429(nbt, inventory);
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
    }

    /**
     * Runs no logic of its own each tick; it only calls method_31663 with its world, position and
     * state.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        method_31663(world, pos, state);
    }
}
