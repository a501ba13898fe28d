/*
 * Upgrades memory items: four matching memory stacks in slots 0 to 3 produce one item of the same
 * kind in slot 4, with its memory speed doubled. tick advances progress while the output slot has
 * room and hasRecipe holds; it crafts when progress reaches maxProgress and resets progress to 0
 * whenever a condition fails. Marking the entity dirty notifies the world's listeners. The update
 * packet and the initial chunk data carry the full saved NBT, so the client copy holds the same
 * slots that the GeckoLib animation controller checks through hasRecipe when it picks the crafting
 * or idle animation.
 */
package net.belvolor.mineproc.block.entity;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.screen.UpdaterScreenHandler;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.RenderUtils;

public class UpdaterEntity extends ModBlockEntity
        implements GeoBlockEntity, ExtendedScreenHandlerFactory, ImplementedInventory {

    /**
     * Slots 0 to 3 are inputs and slot 4 is the output.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(5, class_1799.field_8037);

    public final class_3913 propertyDelegate;
    /**
     * Saved. Counts crafting ticks and goes back to 0 when a craft completes or when crafting
     * cannot continue.
     */
    private int progress = 0;
    /**
     * 72 ticks per craft. Not saved, though the screen can change it through the delegate.
     */
    private int maxProgress = 72;
    /**
     * Read and written only through delegate index 2, and not saved.
     */
    private int Energy = 0;
    private static final RawAnimation Crafting = RawAnimation.begin().thenLoop("crafting");
    /**
     * Plays the end animation once, then loops the idle one.
     */
    private static final RawAnimation Nothing = RawAnimation.begin().thenPlay("crafting_end").thenLoop("nothing");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The predicate calls hasRecipe on whichever copy is being animated, so the result depends
        // on that copy's slots being current.
        controllerRegistrar.add(new AnimationController<>(this, state -> state.setAndContinue(state.getAnimatable().hasRecipe() ? Crafting : Nothing)));
    }

    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object blockEntity) {
        // Animation time comes from RenderUtils.getCurrentTick, whatever object is passed in.
        return RenderUtils.getCurrentTick();
    }

    public UpdaterEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.UPDATER_ENTITY_BLOCK_TYPE, pos, state);
        // Index 0 is progress, 1 is maxProgress and 2 is Energy, for a count of 3.
        propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return switch (index) {
                    case 0 -> UpdaterEntity.this.progress;
                    case 1 -> UpdaterEntity.this.maxProgress;
                    case 2 -> UpdaterEntity.this.Energy;
                    default -> 0;
                };
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index) {
                    case 0 -> UpdaterEntity.this.progress = value;
                    case 1 -> UpdaterEntity.this.maxProgress = value;
                    case 2 -> UpdaterEntity.this.Energy = value;
                }
            }

            @Override
            public int method_17389() {
                return 3;
            }
        };
    }

    @Override
    public void method_5431() {
        // Before the base call, sends a block update with the same old and new state and flag 3.
        // Listeners, and clients through the update packet below, then receive the new contents.
        field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        super.method_5431();
    }


    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        buf.method_10807(field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Updater");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new UpdaterScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        // maxProgress and Energy are not written.
        nbt.method_10569(Nbts.progress, progress);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        progress = nbt.method_10550(Nbts.progress);
    }

    /**
     * Runs on whichever side calls it; nothing here checks for the client.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if(isOutputSlotEmptyOrReceivable()) {
            if (hasRecipe()) {
                this.progress++;
                // With maxProgress 72, a craft happens on the 72nd consecutive tick that has a
                // recipe and an output slot with room.
                if (this.progress >= this.maxProgress) {
                    this.craftItem();
                    this.progress = 0;
                }
            } else {
                this.progress = 0;
            }
        } else {
            this.progress = 0;
        }

        method_31663(world, pos, state);
    }

    private void craftItem() {
        // The count is the output count plus one: with 2 already in slot 4, the new stack holds 3.
        class_1799 result = new class_1799(this.method_5438(0).method_7909(), this.method_5438(4).method_7947() + 1);
        // The speed is written into a new compound filled from slot 0's tag, not into slot 0's own
        // tag.
        class_2487 nbt = this.method_5438(0).method_7985() ? new class_2487().method_10543(this.method_5438(0).method_7969()) : new class_2487();
        // Speed 4 becomes 8, and an untagged input, or a tag without the key, gives 2.
        nbt.method_10569(Nbts.memory_speed,  nbt.method_10545(Nbts.memory_speed) ? (nbt.method_10550(Nbts.memory_speed)) * 2: 2);
        result.method_7980(nbt);
        // Slot 4 is replaced by the new stack, so whatever tag it held before becomes this craft's
        // tag.
        this.method_5447(4, result);
        // Removes one item from each input slot.
        this.method_5434(0, 1);
        this.method_5434(1, 1);
        this.method_5434(2, 1);
        this.method_5434(3, 1);
    }

    private boolean hasRecipe() {
        // A count of 1, so the output checks ask for room for one more item.
        class_1799 result = new class_1799(this.method_5438(0).method_7909());
        for (int i = 1; i < 4; i++) {
            class_1799 input = this.method_5438(i);
            // Slots 1 to 3 must be memory items of the same item as slot 0; slot 0 is checked only
            // through this comparison.
            if ( !(ModItem.IsMemory(input.method_7909()) && this.method_5438(0).method_7909() == input.method_7909())) {
                return false;
            }
            // A tagged slot 0 needs every other input tagged with the same speed; an untagged slot
            // 0 needs untagged inputs.
            if (this.method_5438(0).method_7985() && this.method_5438(i).method_7985() &&
                    this.method_5438(0).method_7969().method_10550(Nbts.memory_speed) != input.method_7969().method_10550(Nbts.memory_speed)) {
                return false;
            }
            // A mix of tagged and untagged inputs fails here.
            if (this.method_5438(0).method_7985() != this.method_5438(i).method_7985()) {
                return false;
            }
        }
        // Both output checks must pass: slot 4 is empty or holds the same item, and one more item
        // fits under its maximum count.
        return canInsertAmountIntoOutputSlot(result) && canInsertItemIntoOutputSlot(result.method_7909());
    }

    private boolean canInsertItemIntoOutputSlot(class_1792 item) {
        // Compares items only, not their tags.
        return this.method_5438(4).method_7909() == item || this.method_5438(4).method_7960();
    }

    private boolean canInsertAmountIntoOutputSlot(class_1799 result) {
        return this.method_5438(4).method_7947() + result.method_7947() <= this.method_5438(4).method_7914();
    }

    private boolean isOutputSlotEmptyOrReceivable() {
        // Checked by tick before hasRecipe: true when slot 4 is empty or below its maximum count.
        return this.method_5438(4).method_7960() || this.method_5438(4).method_7947() < this.method_5438(4).method_7914();
    }

    @Override
    @Nullable
    public class_2596<class_2602> method_38235() {
        // The packet is built from this entity and carries the data returned by method_16887.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        // The initial chunk data is the full saved NBT, inventory and progress included.
        return method_38244();
    }
}
