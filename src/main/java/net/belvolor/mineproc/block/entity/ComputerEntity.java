/*
 * Block entity for a computer block with eight slots. Each tick it rescans nearby block entities,
 * encodes in the block state which parts are installed (or that it is running), draws charge from
 * adjacent sun panels into the energy item, and decides whether it is on. While it is on, the
 * owned OperationSystem is advanced once per tick. The screen reads and sets the on flag through a
 * one-value property delegate.
 */
package net.belvolor.mineproc.block.entity;

import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.block.custom.Computer;
import net.belvolor.mineproc.items.EnergyBlockItem;
import net.belvolor.mineproc.items.ProcessorItem;
import net.belvolor.mineproc.screen.ComputerScreenHandler;
import net.belvolor.mineproc.util.Finder;
import net.belvolor.mineproc.util.Nbts;
import net.belvolor.mineproc.util.system.FileSystem;
import net.belvolor.mineproc.util.system.NetworkSystem;
import net.belvolor.mineproc.util.system.OperationSystem;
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

public class ComputerEntity extends ModBlockEntity implements ExtendedScreenHandlerFactory, ImplementedInventory {

    /**
     * Eight slots; the tick reads slot 4 as the processor, slot 5 as video and slot 6 as the
     * energy item. No other slot is used in this file.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(8, class_1799.field_8037);
    /**
     * Index 0 maps to turn_on as 1 or 0. Writing 1 there turns the computer on and any other value
     * turns it off; other indices read 0 and ignore writes.
     */
    protected final class_3913 propertyDelegate;

    public boolean turn_on = false;
    /**
     * Rebuilt on every tick from Finder.Find around this computer's position.
     */
    public List<class_2586> system;

    public FileSystem fileSystem;
    public NetworkSystem networkSystem;
    public OperationSystem os;
    public MonitorEntity monitor;

    public ComputerEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.COMPUTER_ENTITY_BLOCK_TYPE, pos, state);

        // Each system is built with this entity, so every computer gets its own set of them.
        this.fileSystem = new FileSystem(this);
        this.networkSystem = new NetworkSystem(this);
        this.os = new OperationSystem(this);
        this.propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return switch (index) {
                    case 0 -> turn_on ? 1 : 0;
                    default -> 0;
                };
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index) {
                    case 0 -> turn_on = 1 == value;
                }
            }

            @Override
            public int method_17389() {
                return 1;
            }
        };
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Writes this block entity's position into the opening data sent to the client.
        buf.method_10807(this.field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Computer");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ComputerScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Reallocates the list at the inventory size before reading, so slots absent from the NBT
        // come back empty instead of keeping old stacks.
        inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        if (null != nbt) {
            class_1262.method_5429(nbt, inventory);
        }
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (null != nbt) {
            class_1262.method_5426(nbt, inventory);
        }
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        this.system = Finder.Find(10,10,10, world, pos);

        class_1799 proc = method_5438(4);
        class_1799 video = method_5438(5);
        class_1799 energy = method_5438(6);

        if (!world.method_8608()) {
            // Server only. HAS encodes installed parts as a sum: processor 4, video 2, energy 1.
            // For example, a processor plus an energy item gives 5, and all three give 7. While
            // the computer is on, 8 is used instead of the sum, because the ternary binds looser
            // than the additions.
            world.method_8652(pos, state.method_11657(Computer.HAS, turn_on ? 8 : (proc.method_7960() ? 0 : 4) + (video.method_7960() ? 0 : 2) + (energy.method_7960() ? 0 : 1)), 3);
        }

        // Charge from the panels is added to the energy item before the on/off check below, so
        // charge gained this tick is counted.
        EnergyBlockItem.put_energy(energy, get_energy(world, pos));

        // state holds HAS from before the update above, so a new HAS value shows here one tick
        // later. 7 (all three parts present) and 8 (on) re-evaluate energy and processor speed,
        // so an empty energy item or a missing processor turns it off. Any other value turns the
        // computer off.
        if (state.method_11654(Computer.HAS) >= 7) {
            // Turns on only if the energy item still reports charge and the processor reports a
            // positive speed.
            turn_on = 0 < EnergyBlockItem.check_energy(energy) && 0 < ProcessorItem.get_processor_speed(proc);
            if (turn_on) EnergyBlockItem.get_energy(energy, 1);
        } else turn_on = state.method_11654(Computer.HAS) == 8;

        // The operating system only advances on ticks where the computer is on.
        if(turn_on) os.stream();

        method_31663(world, pos, state);
    }

    /**
     * Returns how many of the four adjacent positions hold a sun panel while the energy item's
     * stored energy is below its maximum, lowering each counted panel's property 0 by 1. If slot 6
     * is empty, it returns 0 and touches no panel. The loop never writes the NBT it compares, so
     * four panels with room left give 4.
     */
    private int get_energy(class_1937 world, class_2338 pos) {
        int res = 0;
        if(method_5438(6).method_7960()) return 0;
        class_2487 nbt = method_5438(6).method_7948();

        class_2338[] list_pos = { pos.method_10078(), pos.method_10067(), pos.method_10095(), pos.method_10072() };
        for(class_2338 lpos : list_pos) {
            class_2586 block = world.method_8321(lpos);
            if(block != null
                    && ModBlockEntities.SUN_PANEL_BLOCK_TYPE.equals(block.method_11017())
                    && nbt.method_10550(Nbts.energy) < nbt.method_10550(Nbts.max_energy)) {
                res++;
                ((SunPanelEntity) block).propertyDelegate.method_17391(0, ((SunPanelEntity) block).propertyDelegate.method_17390(0) - 1);
            }
        }
        return res;
    }
}
