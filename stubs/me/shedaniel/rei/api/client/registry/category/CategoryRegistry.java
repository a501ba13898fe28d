// Stand-in for REI's CategoryRegistry: the display categories and their workstations.
package me.shedaniel.rei.api.client.registry.category;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;

/**
 * A final class with one static instance here; REI's CategoryRegistry is an interface whose
 * instance REI provides.
 */
public final class CategoryRegistry {
    private static final CategoryRegistry INSTANCE = new CategoryRegistry();
    private final Map<CategoryIdentifier<?>, CategoryConfiguration<?>> categories = new LinkedHashMap<>();

    public static CategoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends Display> void add(DisplayCategory<T> category) {
        categories.put(category.getCategoryIdentifier(), new CategoryConfiguration<>(category));
    }

    public CategoryConfiguration<?> get(CategoryIdentifier<?> id) {
        CategoryConfiguration<?> config = categories.get(id);
        if (config == null) throw new IllegalStateException("Unknown category " + id);
        return config;
    }

    // The category must be added first.
    public <T extends Display> void addWorkstations(CategoryIdentifier<T> id, EntryStack<?>... stations) {
        for (EntryStack<?> station : stations) get(id).getWorkstations().add(EntryIngredient.of(station));
    }

    public Stream<CategoryConfiguration<?>> stream() {
        return categories.values().stream();
    }

    public record CategoryConfiguration<T extends Display>(DisplayCategory<T> getCategory, List<EntryIngredient> getWorkstations) {
        CategoryConfiguration(DisplayCategory<T> category) {
            this(category, new ArrayList<>());
        }

        public CategoryIdentifier<?> getCategoryIdentifier() {
            return getCategory.getCategoryIdentifier();
        }
    }
}
