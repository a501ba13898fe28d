// Stand-in for Minecraft's HandledScreens (yarn: client/gui/screen/ingame/HandledScreens): screen handler type -> screen provider.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3929 {
    public static final Map<class_3917<?>, class_3930<?, ?>> field_17409 = new LinkedHashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        // A repeat type replaces the earlier provider; Minecraft throws instead.
        field_17409.put(type, provider);
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
