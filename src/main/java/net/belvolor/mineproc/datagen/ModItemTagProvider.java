/*
 * Item tag half of the mod's data generation, built from the same output and registry lookup as
 * the block tag provider.
 */
package net.belvolor.mineproc.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_7225;

public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {
    /**
     * Only passes output and registry lookup on to the Fabric base class.
     */
    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Left empty, so no item tags are generated.
     */
    @Override
    protected void method_10514(class_7225.class_7874 arg) {

    }
}
