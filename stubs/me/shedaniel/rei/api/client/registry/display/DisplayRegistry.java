// Stand-in for REI's DisplayRegistry: the displays of each category, filled from the recipe manager.
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

public final class DisplayRegistry {
    private static final DisplayRegistry INSTANCE = new DisplayRegistry();
    private final Map<CategoryIdentifier<?>, List<Display>> displays = new LinkedHashMap<>();

    public static DisplayRegistry getInstance() {
        return INSTANCE;
    }

    public void add(Display display) {
        displays.computeIfAbsent(display.getCategoryIdentifier(), id -> new ArrayList<>()).add(display);
    }

    // Every loaded recipe of the type whose value is a typeClass becomes one display.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends class_1860<?>, D extends Display> void registerRecipeFiller(Class<T> typeClass, class_3956<? super T> recipeType, Function<class_8786<T>, D> filler) {
        // Fills displays from the recipes loaded at the moment of this call; REI keeps the filler
        // and applies it whenever it reloads displays.
        for (Object entry : class_1863.get().method_30027((class_3956) recipeType)) {
            if (typeClass.isInstance(((class_8786<?>) entry).comp_1933())) {
                D display = filler.apply((class_8786<T>) entry);
                if (display != null) add(display);
            }
        }
    }

    public Map<CategoryIdentifier<?>, List<Display>> getAll() {
        return displays;
    }
}
