// Stand-in for GeckoLib's AnimationController: asks its handler which animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/**
 * The animatable argument is ignored in this stub, unlike GeckoLib, which keeps it.
 */
public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;
    private RawAnimation current;

    public AnimationController(T animatable, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    public String getName() {
        return "base_controller";
    }

    public void setAnimation(RawAnimation animation) {
        current = animation;
    }

    // One frame: the handler picks the animation; STOP clears it.
    public PlayState process(AnimationState<T> state) {
        PlayState result = handler.handle(state);
        if (result == PlayState.STOP) current = null;
        return result;
    }

    public RawAnimation getCurrentRawAnimation() {
        return current;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
