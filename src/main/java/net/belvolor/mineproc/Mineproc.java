package net.belvolor.mineproc;

import net.fabricmc.api.ModInitializer;
import net.belvolor.mineproc.block.ModBlock;
import net.belvolor.mineproc.block.entity.ModBlockEntities;
import net.belvolor.mineproc.items.ModItem;
import net.belvolor.mineproc.networking.ModMessages;
import net.belvolor.mineproc.recipe.ModRecipes;
import net.belvolor.mineproc.screen.ModScreenHandlers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point. Items come first, so the blocks can add their block items to the same list
 * the item group shows.
 */
public class Mineproc implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("mineproc");

    @Override
    public void onInitialize() {
        ModItem.registerItems();
        ModBlock.registerBlocks();
        ModBlockEntities.registerBlockEntities();
        ModScreenHandlers.registerScreenHandlers();
        ModRecipes.registerRecipes();
        ModMessages.registerC2SPackets();
    }
}
