// Stand-in for Fabric API's FabricBlockLootTableProvider: block loot tables made in method_10379.
package net.fabricmc.fabric.api.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_7788;

public abstract class FabricBlockLootTableProvider extends class_7788 implements FabricDataGenerator.Provider {
    protected FabricBlockLootTableProvider(FabricDataOutput output) {
    }

    // No drop is added by the mod, so nothing is written.
    @Override
    public void run() {
        method_10379();
    }
}
