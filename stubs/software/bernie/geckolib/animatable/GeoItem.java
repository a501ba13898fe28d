// Stand-in for GeckoLib's GeoItem: an animatable item with a custom renderer provider.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.google.common.base.Suppliers;

public interface GeoItem extends SingletonGeoAnimatable {
    // The renderer provider is made on first use, through the item's createRenderer.
    static Supplier<Object> makeRenderer(GeoItem item) {
        return Suppliers.memoize(() -> {
            AtomicReference<Object> provider = new AtomicReference<>();
            item.createRenderer(provider::set);
            return provider.get();
        });
    }

    void createRenderer(Consumer<Object> consumer);

    Supplier<Object> getRenderProvider();
}
