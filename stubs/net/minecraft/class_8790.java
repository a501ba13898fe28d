// Stand-in for Minecraft's RecipeExporter (yarn: data/server/recipe/RecipeExporter); the mod exports no recipes.
package net.minecraft;

public interface class_8790 {}
