/*
 * Data generation entry point: it creates one pack and adds providers for block tags, item tags,
 * loot tables, models and recipes, passing each as a constructor reference so the generator builds
 * it for that pack.
 */
package net.belvolor.mineproc;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.belvolor.mineproc.datagen.ModBlockTagProvider;
import net.belvolor.mineproc.datagen.ModItemTagProvider;
import net.belvolor.mineproc.datagen.ModLootTableProvider;
import net.belvolor.mineproc.datagen.ModModelProvider;
import net.belvolor.mineproc.datagen.ModRecipeProvider;

public class MineprocDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		pack.addProvider(ModBlockTagProvider::new);
		pack.addProvider(ModItemTagProvider::new);

		pack.addProvider(ModLootTableProvider::new);

		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModRecipeProvider::new);
	}
}
