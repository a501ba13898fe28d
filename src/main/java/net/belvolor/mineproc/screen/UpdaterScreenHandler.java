/*
 * Handler for the updater, with five entity slots in one row, the player's inventory, and three
 * synced ints, of which UpdaterScreen reads the first two.
 */
package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.UpdaterEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * Slots 0 to 3 are the inputs, slot 4 the output.
 */
public class UpdaterScreenHandler extends ModScreenHandler<UpdaterEntity> {
    public UpdaterScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(3));
    }

    public UpdaterScreenHandler(int syncId, class_1661 playerInventory, UpdaterEntity blockEntity, class_3913 propertyDelegate) {
        // grid(5, 5, 44, 20) puts all five slots in one row at x 44, 62, 80, 98 and 116, with y
        // 20.
        super(ModScreenHandlers.UPDATER_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                grid(5, 5, 44, 20));
    }
}
