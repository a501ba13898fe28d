/*
 * Hooks the form crafter into REI on the client. It registers the category and the form crafter
 * block as its workstation, builds one display per matching recipe, and lets a click on part of
 * the form crafter screen open the category.
 */
package net.belvolor.mineproc.compat.rei;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.belvolor.mineproc.block.ModBlock;
import net.belvolor.mineproc.recipe.FormCrafterRecipe;
import net.belvolor.mineproc.screen.FormCrafterScreen;

public class MineprocREIClientPlugin implements REIClientPlugin {
    @Override
    public void registerCategories(CategoryRegistry registry) {
        registry.add(new FormCrafterCategory());

        registry.addWorkstations(FormCrafterCategory.FORM_CRAFTER, EntryStacks.of(ModBlock.Form_crafter));

    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // A recipe becomes a display only if it is a FormCrafterRecipe of
        // FormCrafterRecipe.Type.INSTANCE. Each one goes through FormCrafterDisplay's recipe
        // constructor.
        registry.registerRecipeFiller(FormCrafterRecipe.class,FormCrafterRecipe.Type.INSTANCE, FormCrafterDisplay::new);

    }

    @Override
    public void registerScreens(ScreenRegistry registry) {
        // Clicking the 20x30 area whose corner is at (75,30) of FormCrafterScreen's panel opens
        // this category. Keep it in line with the screen's arrow.
        registry.registerContainerClickArea(new Rectangle(75,30,20,30), FormCrafterScreen.class,FormCrafterCategory.FORM_CRAFTER);

    }
}
