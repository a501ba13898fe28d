// Stand-in for Fabric API's FabricRecipeProvider: recipes handed to an exporter in method_10419.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_8790;

public abstract class FabricRecipeProvider implements FabricDataGenerator.Provider {
    protected FabricRecipeProvider(FabricDataOutput output) {
    }

    public abstract void method_10419(class_8790 exporter);

    // The mod exports no recipe, so the exporter only needs to exist.
    @Override
    public void run() {
        method_10419(new class_8790() {
        });
    }
}
