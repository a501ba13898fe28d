// Stand-in for GeckoLib's SingletonGeoAnimatable: one animatable shared by many instances (items).
package software.bernie.geckolib.animatable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<GeoAnimatable> SYNCED = ConcurrentHashMap.newKeySet();

    // GeckoLib syncs the animations of registered animatables from the server.
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED.add(animatable);
    }
}
