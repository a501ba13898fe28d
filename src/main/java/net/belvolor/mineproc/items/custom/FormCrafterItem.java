/*
 * An item built on class_1747 from a block and settings, drawn and animated through GeckoLib's
 * GeoItem. The constructor registers the item for synced animation. GeckoLib gets the renderer
 * through getRenderProvider, whose supplier comes from makeRenderer and createRenderer. It runs
 * the single looping controller on the tick from RenderUtils.
 */
package net.belvolor.mineproc.items.custom;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.belvolor.mineproc.items.client.FormCrafterItemRender;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.RenderUtils;

public class FormCrafterItem extends class_1747 implements GeoItem {
    /**
     * Built in a field initializer, so it already exists when the constructor body registers this
     * item for synced animation.
     */
    private AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
    /**
     * Static, so every instance shares the same looping animation definition.
     */
    private static final RawAnimation Nothing = RawAnimation.begin().thenLoop("nothing");

    public FormCrafterItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(new RenderProvider() {
            // Created once per RenderProvider, so each getCustomRenderer call hands back the same
            // renderer object.
            private final FormCrafterItemRender render = new FormCrafterItemRender();

            @Override
            public class_756 getCustomRenderer() {
                return this.render;
            }
        });
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this.renderProvider;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // A single controller that sets and keeps looping the Nothing animation whatever the state
        // holds.
        controllerRegistrar.add(new AnimationController<>(this, state -> state.setAndContinue(Nothing)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public double getTick(Object itemStack) {
        // The stack argument is ignored, so every stack animates on the same current tick.
        return RenderUtils.getCurrentTick();
    }
}
