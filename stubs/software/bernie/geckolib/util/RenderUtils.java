// Stand-in for GeckoLib's RenderUtils: the render clock in ticks.
package software.bernie.geckolib.util;

public final class RenderUtils {
    // 20 ticks a second, as the game clock.
    public static double getCurrentTick() {
        return System.nanoTime() / 50_000_000d;
    }
}
