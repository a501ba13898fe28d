/*
 * A form crafter recipe with up to nine ingredients, a progress value and an output stack, matched
 * against the first four slots of a class_1277. Data files are read through Serializer.CODEC.
 * Packets are written by method_8124 and read by method_8122, which must keep the same field
 * order. method_17716 and method_8119 return the Type and Serializer singletons, which ModRecipes
 * registers.
 */
package net.belvolor.mineproc.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_3956;
import net.minecraft.class_5455;
import net.minecraft.class_5699;

public class FormCrafterRecipe implements class_1860<class_1277> {
    private final List<class_1856> recipeItems;
    private final class_1799 output;
    /**
     * Stored only for getProgress; matching and output never read it.
     */
    private final int progress;

    public FormCrafterRecipe(List<class_1856> ingredients, int progress, class_1799 itemStack) {
        this.output = itemStack;
        this.progress = progress;
        this.recipeItems = ingredients;
    }

    @Override
    public boolean method_8115(class_1277 inventory, class_1937 world) {
        // Whenever world.method_8608() is true the recipe never matches, whatever the slots hold.
        if(world.method_8608()) {
            return false;
        }

        // Slots 0 to 3 are the inputs; a recipe with fewer ingredients leaves the rest unchecked.
        for (int i = 0; i < 4 && i < recipeItems.size(); i++) {
            // An empty ingredient list skips the loop and matches any inventory, and ingredients
            // past the fourth are never compared.
            if(!recipeItems.get(i).method_8093(inventory.method_5438(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public class_1799 method_8116(class_1277 inventory, class_5455 registryManager) {
        // Returns the stored stack itself, not a copy, so a caller that changes it changes the
        // recipe's output.
        return output;
    }
    public boolean method_8113(int width, int height) {
        return true;
    }
    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }
    public int getProgress() {
        return progress;
    }
    @Override
    public class_2371<class_1856> method_8117() {
        // Builds a fresh list on each call, so callers can change it without touching recipeItems.
        class_2371<class_1856> list = class_2371.method_37434(this.recipeItems.size());
        list.addAll(this.recipeItems);
        return list;
    }

    @Override
    public class_1865<?> method_8119() {
        return Serializer.INSTANCE;
    }

    public class_3956<?> method_17716() {
        return Type.INSTANCE;
    }



    public static class Type implements class_3956<FormCrafterRecipe> {
        public static final Type INSTANCE = new Type();
        public static final String ID = "form_crafter";
    }

    public static class Serializer implements class_1865<FormCrafterRecipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final String ID = "form_crafter";

        /**
         * Field order in the group matches the constructor's parameters: ingredients, progress,
         * output.
         */
        public static final Codec<FormCrafterRecipe> CODEC = RecordCodecBuilder.create(in -> in.group(
                validateAmount(class_1856.field_46096, 9).fieldOf("ingredients").forGetter(FormCrafterRecipe::method_8117),
                class_5699.field_33442.fieldOf("progress").forGetter(r -> r.progress),
                class_1799.field_47309.fieldOf("output").forGetter(r -> r.output)
        ).apply(in, FormCrafterRecipe::new));

        private static Codec<List<class_1856>> validateAmount(Codec<class_1856> delegate, int max) {
            // The inner check rejects lists longer than max and the outer one rejects empty lists.
            // With max 9, a list of 10 fails as too many and an empty list fails as having no
            // ingredients.
            return class_5699.method_48112(
                    class_5699.method_48112(delegate.listOf(), list -> list.size() > max
                            ? DataResult.error(() -> "Recipe has too many ingredients!")
                            : DataResult.success(list)),
                    list -> list.isEmpty()
                            ? DataResult.error(() -> "Recipe has no ingredients!")
                            : DataResult.success(list));
        }

        @Override
        public Codec<FormCrafterRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public FormCrafterRecipe method_8122(class_2540 buf) {
            // The list is created at the sent size, filled with class_1856.field_9017, then each
            // slot is overwritten in write order.
            class_2371<class_1856> inputs = class_2371.method_10213(buf.readInt(), class_1856.field_9017);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, class_1856.method_8086(buf));
            }
            // The output is read into a local before progress because method_8124 writes the
            // output first, even though the constructor takes progress first.
            class_1799 output = buf.method_10819();
            return new FormCrafterRecipe(inputs,buf.readInt(),output);
        }

        @Override
        public void method_8124(class_2540 buf, FormCrafterRecipe recipe) {
            buf.method_53002(recipe.method_8117().size());

            for (class_1856 ing : recipe.method_8117()) {
                ing.method_8088(buf);
            }
            // Passing null works because method_8110 ignores its argument.
            buf.method_10793(recipe.method_8110(null));
            buf.method_53002(recipe.getProgress());
        }
    }
}
