/*
 * Draws form crafter block entities through GeckoLib's block renderer, giving each renderer its
 * own FormCrafterModel for finding geometry, texture and animation.
 */
package net.belvolor.mineproc.block.entity.client;

import net.belvolor.mineproc.block.entity.FormCrafterEntity;
import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class FormCrafterRender extends GeoBlockRenderer<FormCrafterEntity> {


    public FormCrafterRender(class_5614.class_5615 context) {
        super(new FormCrafterModel());
    }
}
