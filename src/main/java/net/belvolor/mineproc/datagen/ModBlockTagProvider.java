/*
 * Generates block tags at data generation time; it only fills the pickaxe-mineable tag with the
 * mod's blocks.
 */
package net.belvolor.mineproc.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.belvolor.mineproc.block.ModBlock;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

public class ModBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public ModBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Every block of the mod is mined with a pickaxe; with requiresTool they drop nothing otherwise.
     */
    @Override
    protected void method_10514(class_7225.class_7874 arg) {
        // The list is kept by hand: all ten blocks in ModBlock appear here, and a new block has to
        // be added as well.
        getOrCreateTagBuilder(class_3481.field_33715).add(ModBlock.Computer, ModBlock.Monitor, ModBlock.Folder,
                ModBlock.Programmer, ModBlock.Sun_panel, ModBlock.Updater, ModBlock.Form_crafter, ModBlock.Sender,
                ModBlock.Getter, ModBlock.Router);
    }
}
