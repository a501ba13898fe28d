/*
 * Pairs a monitor block with a computer block entity found in the 3×3×3 cube around it, searching
 * again every tick. Each tick the monitor copies the computer's turn_on flag and sets itself as
 * that computer's monitor. It saves its slot, an NBT compound under "gui" and a byte array under
 * "callback". The screen it opens gets no synced properties.
 */
package net.belvolor.mineproc.block.entity;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.screen.MonitorScreenHandler;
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
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class MonitorEntity extends ModBlockEntity implements ExtendedScreenHandlerFactory, ImplementedInventory {
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    /**
     * Declares zero properties, so no values are synced to the screen handler through it.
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

    /**
     * Refreshed every tick; null when no computer is within the cube.
     */
    public ComputerEntity comp;
    /**
     * Keeps its last copied value when no computer is found.
     */
    public boolean turn_on;
    public class_2487 gui_data;
    public byte[] callback;

    public MonitorEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.MONITOR_ENTITY_BLOCK_TYPE, pos, state);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        buf.method_10807(this.field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Monitor");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new MonitorScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);

        // gui_data and callback are written only when set, so a monitor without them saves just
        // its slot.
        if (gui_data != null) {
            nbt.method_10566("gui", gui_data);
        }
        if (callback != null) {
            nbt.method_10570("callback", callback);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // "Items" is the key the inventory helper writes; without it the slot keeps its current
        // contents.
        if (nbt.method_10545("Items")) {
            class_1262.method_5429(nbt, inventory);
        }

        // Absent keys leave gui_data and callback as they are.
        if (nbt.method_10545("gui")) {
            gui_data = nbt.method_10562("gui");
        }
        if (nbt.method_10545("callback")) {
            callback = nbt.method_10547("callback");
        }
    }

    /**
     * Every nearby monitor that ticks overwrites the computer's monitor field, so with two
     * monitors around one computer, the one ticked last holds it.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        comp = get_computer(world);
        if (comp != null) {
            turn_on = comp.turn_on;
            comp.monitor = this;
        }
        method_31663(world, pos, state);
    }

    public ComputerEntity get_computer(class_1937 world) {
        // Scans the 27 offsets with x outermost, then y, then z, each from -1 to 1, and returns
        // the first computer found; e.g. computers at offsets (-1,0,0) and (1,0,0) give the one at
        // -1.
        for (int x = -1; x < 2; x++) {
            for (int y = -1; y < 2; y++) {
                for (int z = -1; z < 2; z++) {
                    class_2586 block = world.method_8321(this.field_11867.method_10069(x, y, z));
                    if (block != null) {
                        // Matched by block entity type, so the cast only runs on entities
                        // registered as the computer type.
                        if (ModBlockEntities.COMPUTER_ENTITY_BLOCK_TYPE.equals(block.method_11017())) {
                            return (ComputerEntity) block;
                        }
                    }
                }
            }
        }
        return null;
    }
}
