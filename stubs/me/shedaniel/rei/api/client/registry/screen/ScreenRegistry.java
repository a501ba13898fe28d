// Stand-in for REI's ScreenRegistry: the click areas that open categories from screens.
package me.shedaniel.rei.api.client.registry.screen;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import net.minecraft.class_437;

public final class ScreenRegistry {
    private static final ScreenRegistry INSTANCE = new ScreenRegistry();
    private final List<ClickArea<?>> clickAreas = new ArrayList<>();

    public static ScreenRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_437> void registerClickArea(SimpleClickArea<T> area, Class<? extends T> screenClass, CategoryIdentifier<?>... categories) {
        clickAreas.add(new ClickArea<>(area, screenClass, List.of(categories)));
    }

    public List<ClickArea<?>> getClickAreas() {
        return clickAreas;
    }

    public record ClickArea<T extends class_437>(SimpleClickArea<T> area, Class<? extends T> screenClass, List<CategoryIdentifier<?>> categories) {
    }
}
