// Stand-in for REI's ScreenRegistry: the click areas that open categories from screens.
package me.shedaniel.rei.api.client.registry.screen;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import net.minecraft.class_437;
import net.minecraft.class_465;

public final class ScreenRegistry {
    private static final ScreenRegistry INSTANCE = new ScreenRegistry();
    private final List<ClickArea<?>> clickAreas = new ArrayList<>();

    public static ScreenRegistry getInstance() {
        return INSTANCE;
    }

    // The area is in window coordinates.
    public <T extends class_437> void registerClickArea(SimpleClickArea<T> area, Class<? extends T> screenClass, CategoryIdentifier<?>... categories) {
        clickAreas.add(new ClickArea<>(area, screenClass, List.of(categories)));
    }

    // The rectangle is relative to the container: it is moved by the screen's left and top.
    public <T extends class_465<?>> void registerContainerClickArea(Rectangle rectangle, Class<? extends T> screenClass, CategoryIdentifier<?>... categories) {
        registerClickArea((T screen) -> new Rectangle(rectangle.x + screen.field_2776, rectangle.y + screen.field_2800,
                rectangle.width, rectangle.height), screenClass, categories);
    }

    // The categories that a click at (x, y) of the window opens on this screen.
    public List<CategoryIdentifier<?>> categoriesAt(class_437 screen, double x, double y) {
        List<CategoryIdentifier<?>> res = new ArrayList<>();
        for (ClickArea<?> area : clickAreas) if (area.contains(screen, x, y)) res.addAll(area.categories());
        return res;
    }

    public record ClickArea<T extends class_437>(SimpleClickArea<T> area, Class<? extends T> screenClass, List<CategoryIdentifier<?>> categories) {
        @SuppressWarnings("unchecked")
        boolean contains(class_437 screen, double x, double y) {
            if (!screenClass.isInstance(screen)) return false;
            Rectangle r = area.provide((T) screen);
            return r.x <= x && x < r.x + r.width && r.y <= y && y < r.y + r.height;
        }
    }
}
