/*
 * Holds one item slot and a pending signal request: is_signal and signal_power, set through the
 * property delegate, and to_get, which is also saved. Each tick, an armed request with a power of
 * 1 to 15 is copied into the block's IS_SIGNAL and SIGNAL_POWER state properties and then
 * disarmed; otherwise IS_SIGNAL is cleared. The screen opened from this block shares the three
 * values through the delegate.
 */
package net.belvolor.mineproc.block.entity;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.block.custom.Getter;
import net.belvolor.mineproc.screen.GetterScreenHandler;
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

public class GetterEntity extends ModBlockEntity implements ExtendedScreenHandlerFactory, ImplementedInventory {
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);

    /**
     * Index 0 maps is_signal to 1 or 0, index 1 is signal_power and index 2 is to_get; any nonzero
     * write to index 0 arms the request.
     */
    protected final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> GetterEntity.this.is_signal ? 1 : 0;
                case 1 -> GetterEntity.this.signal_power;
                case 2 -> GetterEntity.this.to_get;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> GetterEntity.this.is_signal = value != 0;
                // The value is narrowed to a byte, so e.g. 300 becomes 44 and 200 becomes -56,
                // which tick then treats as out of range.
                case 1 -> GetterEntity.this.signal_power = (byte) value;
                case 2 -> GetterEntity.this.to_get = value;
            }
        }

        @Override
        public int method_17389() {
            return 3;
        }
    };
    public boolean is_signal = false;
    public byte signal_power = 0;
    public int to_get = 0;

    public GetterEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.GETTER_ENTITY_BLOCK_TYPE, pos, state);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Sends the position so the client can build its screen handler for this block.
        buf.method_10807(this.field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Getter");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new GetterScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    /**
     * Saves the slot and to_get only; is_signal and signal_power start at their defaults after
     * loading.
     */
    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (nbt != null) {
            class_1262.method_5426(nbt, inventory);
            nbt.method_10569(Nbts.ip, to_get);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt != null) {
            class_1262.method_5429(nbt, inventory);
            // Read without a key check; a missing key yields 0.
            to_get = nbt.method_10550(Nbts.ip);
        }
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        // Acts only when armed with a power of 1 to 15. The flag is cleared at once, so each
        // arming is handled on a single tick. Both properties go into one state, so IS_SIGNAL
        // stays set until the next tick.
        if (is_signal && 0 < signal_power && signal_power < 16) {
            world.method_8501(pos, state.method_11657(Getter.IS_SIGNAL, true).method_11657(Getter.SIGNAL_POWER, (int) signal_power));
            is_signal = false;
        } else {
            // Only IS_SIGNAL is reset here; SIGNAL_POWER keeps its last value in the state.
            world.method_8501(pos, state.method_11657(Getter.IS_SIGNAL, false));
        }
        // Marks the entity dirty on every tick, armed or not.
        method_31663(world, pos, state);
    }
}
