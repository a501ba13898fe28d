// Stand-in for GeckoLib's GeoBlockRenderer: a block entity renderer that animates through a GeoModel.
package software.bernie.geckolib.renderer;

import java.util.List;

import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_827;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T> {
    protected final GeoModel<T> model;
    private List<class_2960> lastResources = List.of();

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    // Model, texture and animation files the last frame asked for.
    public List<class_2960> getLastResources() {
        return lastResources;
    }

    @Override
    public void method_3569(T animatable, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        model.handleAnimations(animatable, 0);
        lastResources = List.of(model.getModelResource(animatable), model.getTextureResource(animatable), model.getAnimationResource(animatable));
    }
}
