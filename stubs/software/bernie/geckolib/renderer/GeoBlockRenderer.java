// Stand-in for GeckoLib's GeoBlockRenderer: a block entity renderer that animates through a GeoModel.
package software.bernie.geckolib.renderer;

import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_827;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    /**
     * Draws nothing and always passes id 0, while GeckoLib also renders the model.
     */
    @Override
    public void method_3569(T animatable, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        model.handleAnimations(animatable, 0);
    }
}
