/*
 * Turns a form crafter recipe into a REI display. The recipe's ingredients become the inputs, and
 * its result becomes the single output. getCategoryIdentifier tags the display with the form
 * crafter category, so REI groups it there. The plugin's recipe filler builds displays through
 * FormCrafterDisplay::new, which matches the recipe-wrapper constructor.
 */
package net.belvolor.mineproc.compat.rei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.belvolor.mineproc.recipe.FormCrafterRecipe;
import net.minecraft.class_8786;

public class FormCrafterDisplay extends BasicDisplay {
    public FormCrafterDisplay(List<EntryIngredient> inputs, List<EntryIngredient> outputs) {
        super(inputs, outputs);
    }

    public FormCrafterDisplay(class_8786<FormCrafterRecipe> recipe) {
        // The output comes from passing null to method_8110 on the unwrapped recipe, so this works
        // only while that method accepts a null argument.
        super(getInputList(recipe.comp_1933()), List.of(EntryIngredient.of(EntryStacks.of(recipe.comp_1933().method_8110(null)))));
    }

    /**
     * Returns an empty list for a null recipe. Otherwise up to four ingredients are shown; any
     * beyond the fourth are not.
     */
    private static List<EntryIngredient> getInputList(FormCrafterRecipe recipe){
        if(recipe == null) return Collections.emptyList();

        List<EntryIngredient> list = new ArrayList<>();
        for (int i = 0; i < 4 && i < recipe.method_8117().size(); i++)
            list.add(EntryIngredients.ofIngredient(recipe.method_8117().get(i)));
        return list;
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return FormCrafterCategory.FORM_CRAFTER;
    }
}
