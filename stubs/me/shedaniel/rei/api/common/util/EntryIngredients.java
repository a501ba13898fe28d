// Stand-in for REI's EntryIngredients: entry ingredients from game ingredients.
package me.shedaniel.rei.api.common.util;

import java.util.Arrays;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1856;

public final class EntryIngredients {
    // One entry for each stack the ingredient matches.
    public static EntryIngredient ofIngredient(class_1856 ingredient) {
        return EntryIngredient.of(Arrays.stream(ingredient.method_8105()).map(EntryStacks::of).toArray(EntryStack<?>[]::new));
    }
}
