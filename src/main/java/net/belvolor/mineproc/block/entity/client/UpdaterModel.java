/*
 * Supplies GeckoLib with the updater's geometry, texture and animation files; each method ignores
 * the entity passed in, so all updaters share the same three resources.
 */
package net.belvolor.mineproc.block.entity.client;

import net.belvolor.mineproc.block.entity.UpdaterEntity;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * The updater's model, texture and animations under the mineproc namespace.
 */
public class UpdaterModel extends GeoModel<UpdaterEntity> {
    @Override
    public class_2960 getModelResource(UpdaterEntity animatable) {
        // Paths are relative to the mineproc namespace's assets, so the files must sit under geo,
        // textures/block and animations there.
        return new class_2960("mineproc", "geo/updater.geo.json");
    }

    @Override
    public class_2960 getTextureResource(UpdaterEntity animatable) {
        return new class_2960("mineproc", "textures/block/updater_texture.png");
    }

    @Override
    public class_2960 getAnimationResource(UpdaterEntity animatable) {
        return new class_2960("mineproc", "animations/updater.animation.json");
    }
}
