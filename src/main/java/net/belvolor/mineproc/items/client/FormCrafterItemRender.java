/*
 * Renders the form crafter item through GeckoLib; the nested model returns fixed ids for the
 * geometry, texture and animation files, ignoring the item passed in.
 */
package net.belvolor.mineproc.items.client;

import net.belvolor.mineproc.items.custom.FormCrafterItem;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Draws the form crafter item with the same files as the form crafter block.
 */
public class FormCrafterItemRender extends GeoItemRenderer<FormCrafterItem> {
    public FormCrafterItemRender() {
        // Each renderer gets its own model instance.
        super(new FormCrafterItemModel());
    }

    /**
     * Static nested, so it can be built without an outer renderer.
     */
    public static class FormCrafterItemModel extends GeoModel<FormCrafterItem> {
        @Override
        public class_2960 getModelResource(FormCrafterItem animatable) {
            return new class_2960("mineproc", "geo/form_crafter.geo.json");
        }

        @Override
        public class_2960 getTextureResource(FormCrafterItem animatable) {
            // The texture lives under textures/block although it is drawn here for an item.
            return new class_2960("mineproc", "textures/block/form_crafter_texture.png");
        }

        @Override
        public class_2960 getAnimationResource(FormCrafterItem animatable) {
            return new class_2960("mineproc", "animations/form_crafter.animation.json");
        }
    }
}
