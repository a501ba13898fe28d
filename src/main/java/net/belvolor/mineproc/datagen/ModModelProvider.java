/*
 * Generates block state and item model files at data generation time from two hand-kept lists:
 * listed blocks get plain cube models and listed items get flat models.
 */
package net.belvolor.mineproc.datagen;

import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.belvolor.mineproc.block.ModBlock;
import net.belvolor.mineproc.items.ModItem;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;

public class ModModelProvider extends FabricModelProvider {
    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    /**
     * Plain cubes. Updater and Form_crafter are left out: GeckoLib draws them.
     */
    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // Eight of the ten blocks; a new cube-shaped block must be added here to get a model.
        for (class_2248 block : List.of(ModBlock.Computer, ModBlock.Monitor, ModBlock.Folder, ModBlock.Programmer,
                ModBlock.Sun_panel, ModBlock.Sender, ModBlock.Getter, ModBlock.Router)) {
            // One texture on all six faces, named after the block.
            blockStateModelGenerator.method_25641(block);
        }
    }

    /**
     * Flat item models; the form crafter item has its GeckoLib renderer instead.
     */
    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Only ModItem's own items appear; the block items are not in this list.
        for (class_1792 item : List.of(ModItem.Controller, ModItem.Energy_block, ModItem.Linker, ModItem.Flash_drive,
                ModItem.Memory, ModItem.Processor, ModItem.Video_card, ModItem.Network_card)) {
            // The generated parent draws the item texture as a flat sprite.
            itemModelGenerator.method_25733(item, class_4943.field_22938);
        }
    }
}
