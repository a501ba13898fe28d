/*
 * Registers the form crafter serializer and type, each in its own registry, under the same
 * identifier mineproc:form_crafter built from Type.ID.
 */
package net.belvolor.mineproc.recipe;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModRecipes {

    public static void registerRecipes() {
        class_2378.method_10230(class_7923.field_41189, new class_2960("mineproc", FormCrafterRecipe.Type.ID),
                FormCrafterRecipe.Serializer.INSTANCE);
        class_2378.method_10230(class_7923.field_41188, new class_2960("mineproc", FormCrafterRecipe.Type.ID),
                FormCrafterRecipe.Type.INSTANCE);

    }

}
