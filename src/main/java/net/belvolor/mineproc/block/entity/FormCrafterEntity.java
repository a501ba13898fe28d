/*
 * Runs a timed crafting machine with six slots: 0 to 3 are consumed, 4 takes the result and 5
 * holds an item whose processor speed sets how fast progress grows. Each server tick checks the
 * output slot, looks up recipes matching the slot contents, adds the speed to progress, and crafts
 * once progress reaches the recipe's required amount, then resets. progress, maxProgress and the
 * chosen recipe index type are shared with the screen through the property delegate and saved in
 * NBT. The CRAFTING block state flag, set while ticking, picks the animation shown on the client.
 */
package net.belvolor.mineproc.block.entity;

import java.util.List;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.belvolor.mineproc.block.custom.FormCrafter;
import net.belvolor.mineproc.items.ProcessorItem;
import net.belvolor.mineproc.recipe.FormCrafterRecipe;
import net.belvolor.mineproc.screen.FormCrafterScreenHandler;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1262;
import net.minecraft.class_1277;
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
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public class FormCrafterEntity extends ModBlockEntity implements ExtendedScreenHandlerFactory, ImplementedInventory, GeoBlockEntity {
    /**
     * Six slots: 0 to 3 each lose one item per craft, 4 receives the result, and 5 holds the item
     * whose processor speed is read each tick.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(6, class_1799.field_8037);
    private static final int OUTPUT_SLOT = 4;

    /**
     * Exposes three values to the screen handler by index: 0 is progress, 1 is maxProgress, 2 is
     * type; any other index reads 0 and ignores writes.
     */
    public final class_3913 propertyDelegate;
    public int progress = 0;
    /**
     * Replaced by the matched recipe's required progress on each tick a recipe is found, so 1024
     * only holds until then.
     */
    public int maxProgress = 1024;
    /**
     * Index into the list of matching recipes; getCurrentRecipe wraps it back into range once it
     * reaches the list size.
     */
    public int type = 0;

    public FormCrafterEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.FORM_CRAFTER_ENTITY_BLOCK_TYPE, pos, state);
        this.propertyDelegate = new class_3913() {
            @Override
            public int method_17390(int index) {
                return switch (index) {
                    case 0 -> FormCrafterEntity.this.progress;
                    case 1 -> FormCrafterEntity.this.maxProgress;
                    case 2 -> FormCrafterEntity.this.type;
                    default -> 0;
                };
            }

            @Override
            public void method_17391(int index, int value) {
                switch (index) {
                    case 0 -> FormCrafterEntity.this.progress = value;
                    case 1 -> FormCrafterEntity.this.maxProgress = value;
                    case 2 -> FormCrafterEntity.this.type = value;
                }
            }

            @Override
            public int method_17389() {
                return 3;
            }
        };
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        // Writes this block's position into the opening buffer; the client side reads it to build
        // its screen handler for the same block.
        buf.method_10807(this.field_11867);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Form Crafter");
    }

    @Override
    public class_2371<class_1799> getItems() {
        return this.inventory;
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        nbt.method_10569(Nbts.progress, progress);
        nbt.method_10569(Nbts.max_progress, maxProgress);
        nbt.method_10569(Nbts.type, type);
    }

    /**
     * Each counter is read only if its key exists, so data saved without one keeps the field's
     * current value.
     */
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        if (nbt.method_10545(Nbts.progress)) { progress = nbt.method_10550(Nbts.progress); }
        if (nbt.method_10545(Nbts.max_progress)) { maxProgress = nbt.method_10550(Nbts.max_progress); }
        if (nbt.method_10545(Nbts.type)) { type = nbt.method_10550(Nbts.type); }
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new FormCrafterScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    /**
     * Server side only. Progress advances only while the output slot has room and a fitting recipe
     * is found; every other case resets it to 0. Marking dirty every tick keeps the entity flagged
     * for saving.
     */
    public void tick(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.method_8608()) {
            return;
        }
        if (isOutputSlotEmptyOrReceivable()) {
            if (this.hasRecipe()) {
                this.increaseProgress(pos, state);
            } else {
                this.endProgress(pos, state);
            }
        } else {
            this.endProgress(pos, state);
        }

        method_31663(world, pos, state);
    }

    /**
     * Adds the slot 5 speed each tick; e.g. speed 8 and a recipe needing 1024 crafts after 128
     * ticks. CRAFTING is set true only while the speed is positive, so a zero-speed item shows the
     * idle animation even though a recipe matches. Flag 3 updates neighbours and sends the new
     * state to clients.
     */
    private void increaseProgress(class_2338 pos, class_2680 state) {
        int speed = ProcessorItem.get_processor_speed(this.method_5438(5));
        progress += speed;
        field_11863.method_8652(pos, state.method_11657(FormCrafter.CRAFTING, 0 < speed), 3);
        // Overshoot is dropped: endProgress sets progress to 0 rather than carrying the excess
        // into the next craft.
        if (progress >= maxProgress) {
            craftItem();
            endProgress(pos, state);
        }
    }

    /**
     * Looks the recipe up again instead of reusing the one hasRecipe found; if none matches,
     * nothing is consumed.
     */
    private void craftItem() {
        FormCrafterRecipe recipe = getCurrentRecipe();
        if (recipe == null) {
            return;
        }
        // One item is taken from each of slots 0 to 3, whatever the recipe's own ingredient counts
        // are.
        method_5434(0, 1);
        method_5434(1, 1);
        method_5434(2, 1);
        method_5434(3, 1);

        // Builds a fresh stack of the result item whose count is the old output count plus the
        // result count; e.g. 10 in the slot and a result of 2 gives 12. hasRecipe already checked
        // that this fits under the stack limit and matches the item.
        this.method_5447(OUTPUT_SLOT, new class_1799(recipe.method_8110(null).method_7909(),
                method_5438(OUTPUT_SLOT).method_7947() + recipe.method_8110(null).method_7947()));
    }

    /**
     * Shared by the no-recipe path, the full-output path and the path after a finished craft.
     */
    private void endProgress(class_2338 pos, class_2680 state) {
        this.progress = 0;
        field_11863.method_8652(pos, state.method_11657(FormCrafter.CRAFTING, false), 3);
    }

    /**
     * Also sets maxProgress from the recipe as a side effect, so the screen sees the selected
     * recipe's length. The result must fit by count and must match the item already in slot 4, or
     * slot 4 must be empty.
     */
    private boolean hasRecipe() {
        FormCrafterRecipe recipe = getCurrentRecipe();
        if (recipe == null) {
            return false;
        }
        maxProgress = recipe.getProgress();
        return canInsertAmountIntoOutputSlot(recipe.method_8110(null))
                && canInsertItemIntoOutputSlot(recipe.method_8110(null).method_7909());
    }

    /**
     * Copies all six slots into a temporary inventory for the recipe manager's match query, then
     * picks the match at index type. Returns null when nothing matches, and in that case type is
     * left unchanged.
     */
    public FormCrafterRecipe getCurrentRecipe() {
        class_1277 inv = new class_1277(this.method_5439());
        for (int i = 0; i < this.method_5439(); i++) {
            inv.method_5447(i, this.method_5438(i));
        }

        List<class_8786<FormCrafterRecipe>> recipes = field_11863.method_8433()
                .method_17877(FormCrafterRecipe.Type.INSTANCE, inv, field_11863);
        if (0 == recipes.size()) { return null; }
        // Wraps an out-of-range choice; e.g. type 5 with 3 matches becomes 2. A type below the
        // list size is kept as is.
        if (recipes.size() <= type) { type %= recipes.size(); }

        // Static map shared by every crafter; each lookup rewrites this crafter's entry with the
        // names in match-list order.
        String[] names = new String[recipes.size()];
        for (int i = 0; i < recipes.size(); i++) {
            names[i] =
                    recipes.get(i).comp_1933().method_8110(null).method_7909().method_7848().getString();
        }
        // Stored under this crafter's position so the screen can list the result names.
        FormCrafterScreenHandler.OutputNames.put(field_11867, names);

        return recipes.get(type).comp_1933();
    }

    /**
     * True when slot 4 is empty or already holds the same item.
     */
    private boolean canInsertItemIntoOutputSlot(class_1792 item) {
        return this.method_5438(OUTPUT_SLOT).method_7909() == item || this.method_5438(OUTPUT_SLOT).method_7960();
    }

    /**
     * Compares against the output stack's own limit; e.g. 60 present plus a result of 8 is 68,
     * over 64, so progress resets and crafting waits.
     */
    private boolean canInsertAmountIntoOutputSlot(class_1799 result) {
        return this.method_5438(OUTPUT_SLOT).method_7947() + result.method_7947() <= method_5438(OUTPUT_SLOT).method_7914();
    }

    /**
     * Checked in tick before any recipe lookup, so a full slot 4 skips the query.
     */
    private boolean isOutputSlotEmptyOrReceivable() {
        return this.method_5438(OUTPUT_SLOT).method_7960() ||
                this.method_5438(OUTPUT_SLOT).method_7947() < this.method_5438(OUTPUT_SLOT).method_7914();
    }

    // ------------ GeoBlockEntity ------------

    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Loops "craft" while crafting; the idle animation plays "craft_end" once and then loops
     * "nothing".
     */
    private static final RawAnimation Crafting = RawAnimation.begin().thenLoop("craft");
    private static final RawAnimation Nothing = RawAnimation.begin().thenPlay("craft_end").thenLoop("nothing");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Chooses the animation from the block state's CRAFTING property each time the controller
        // runs, so it follows the state last set by increaseProgress or endProgress.
        controllers.add(new AnimationController<>(this, state ->
                state.setAndContinue(state.getAnimatable().method_11010().method_11654(FormCrafter.CRAFTING) ? Crafting : Nothing)
        ));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
