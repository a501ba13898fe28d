/*
 * Draws updater block entities through GeckoLib's block renderer, giving each renderer its own
 * UpdaterModel to find its assets.
 */
package net.belvolor.mineproc.block.entity.client;

import net.belvolor.mineproc.block.entity.UpdaterEntity;
import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class UpdaterRender extends GeoBlockRenderer<UpdaterEntity> {


    public UpdaterRender(class_5614.class_5615 context) {
        super(new UpdaterModel());
    }
}
