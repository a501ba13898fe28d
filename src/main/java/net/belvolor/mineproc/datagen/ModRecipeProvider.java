/*
 * Fabric data-generation provider for recipes, built on the given data output. method_10419 is
 * where recipes are handed to the exporter.
 */
package net.belvolor.mineproc.datagen;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_8790;

public class ModRecipeProvider extends FabricRecipeProvider {
    public ModRecipeProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void method_10419(class_8790 exporter) {

    }
}
