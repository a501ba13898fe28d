/*
 * Builds up a power counter during the day and feeds it into an energy item placed in the single
 * slot. On the server, each tick raises power by one while the time of day is between 1000 and
 * 11000. Then, if slot 0 holds an Energy_block whose stored energy is below its maximum, AddPower
 * moves up to five units from the panel into the item's NBT. Power is saved with the inventory,
 * and both power and max_power are shared with the screen through the property delegate.
 */
package net.belvolor.mineproc.block.entity;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.screen.SunPanelScreenHandler;
import net.belvolor.mineproc.util.Nbts;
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

public class SunPanelEntity extends ModBlockEntity
        implements ExtendedScreenHandlerFactory, ImplementedInventory {

    /**
     * Not final, because loading replaces it with a new list.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    protected final class_3913 propertyDelegate;

    /**
     * Saved under "mineproc.power"; tick raises it and AddPower drains it.
     */
    private int power = 0;
    /**
     * Not saved, so after a reload it is back to 1000 unless the delegate sets it.
     */
    private int max_power = 1000;

    public SunPanelEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SUN_PANEL_BLOCK_TYPE, pos, state);
        // Index 0 is power and index 1 is max_power. Any other index reads 0, and writes to it are
        // ignored.
        propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return switch (index) {
                    case 0 -> SunPanelEntity.this.power;
                    case 1 -> SunPanelEntity.this.max_power;
                    default -> 0;
                };
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index) {
                    case 0 -> SunPanelEntity.this.power = value;
                    case 1 -> SunPanelEntity.this.max_power = value;
                }
            }

            @Override
            public int method_17389() {
                return 2;
            }
        };
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        buf.method_10807(field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("SunPanel");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new SunPanelScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Slots start empty before the saved stacks are read back in.
        this.inventory = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        if (null != nbt) {
            class_1262.method_5429(nbt, inventory);
            power = nbt.method_10550("mineproc.power");
        }
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (null != nbt) {
            class_1262.method_5426(nbt, inventory);
            nbt.method_10569("mineproc.power", power);
        }
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Only the server side changes power and the item.
        if (world.method_8608()) {
            return;
        }
        // Missing keys read as 0, so a stack with no energy data gives 0 and 0 and is never
        // charged, because 0 is not below 0.
        int energy = method_5438(0).method_7948().method_10550(Nbts.energy);
        int max_energy = method_5438(0).method_7948().method_10550(Nbts.max_energy);
        // Time within one 24000-tick day: a time of 25000 gives 1000, which is not above 1000, so
        // no power is added.
        long time = world.method_8532() % 24000L;
        if (1000L < time && time < 11000L && this.power <= this.max_power){
            this.power++;
        }
        if (method_5438(0).method_31574(ModItem.Energy_block) && energy < max_energy){
            this.AddPower(energy, max_energy, method_5438(0));
        }
        method_31663(world, pos, state);
    }

    private void AddPower(int energy, int max_energy, class_1799 stack){
        // Above 4, the capped amount is moved. From 1 to 4, only one unit moves per tick, and at 0
        // nothing moves.
        if (this.power > 4) {
            // Amount transferred this tick, capped so the item never exceeds its maximum
            int amount = (energy + 4 < max_energy ? 5 : max_energy - energy);
            // With energy 997 and max 1000, 997 + 4 is not below 1000, so amount is 3 and the item
            // ends at exactly 1000. From 990 it takes 5.
            stack.method_7948().method_10569(Nbts.energy, energy + amount);
            // The panel loses exactly what the item gained, so with power 10 and a full transfer 5
            // remain.
            this.power = this.power - amount;
        } else if (this.power > 0) {
            // This branch does not check the maximum. tick only calls AddPower while energy is
            // below the maximum, though, so one more unit reaches at most the maximum.
            stack.method_7948().method_10569(Nbts.energy, energy + 1);
            this.power--;
        }
    }
}
