/*
 * Supplies GeckoLib with the geometry, texture and animation files for the form crafter's model.
 * Each getter ignores its argument and builds a fresh "mineproc" resource location, so every form
 * crafter shares the same three assets.
 */
package net.belvolor.mineproc.block.entity.client;

import net.belvolor.mineproc.block.entity.FormCrafterEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class FormCrafterModel extends GeoModel<FormCrafterEntity> {
    @Override
    public class_2960 getModelResource(FormCrafterEntity animatable) {
        return new class_2960("mineproc", "geo/form_crafter.geo.json");
    }

    @Override
    public class_2960 getTextureResource(FormCrafterEntity animatable) {
        return new class_2960("mineproc", "textures/block/form_crafter_texture.png");
    }

    @Override
    public class_2960 getAnimationResource(FormCrafterEntity animatable) {
        return new class_2960("mineproc", "animations/form_crafter.animation.json");
    }
}
