/*
 * Screen handler for the folder: seventeen slots laid out by grid and no synced properties.
 */
package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.FolderEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * Slot 0 holds the item with the folder's id, slots 1 to 16 its files.
 */
public class FolderScreenHandler extends ModScreenHandler<FolderEntity> {
    public FolderScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // Zero properties, since the folder syncs no numbers to its screen.
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(0));
    }

    public FolderScreenHandler(int syncId, class_1661 playerInventory, FolderEntity blockEntity, class_3913 propertyDelegate) {
        // The 17 given to grid matches slot 0 plus files 1 to 16.
        super(ModScreenHandlers.FOLDER_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                grid(17, 9, 8, 18));
    }
}
