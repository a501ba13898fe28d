/*
 * Handler for the programmer block, with one entity slot at (80, 20) above the player's inventory
 * and no synced values.
 */
package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.ProgrammerEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class ProgrammerScreenHandler extends ModScreenHandler<ProgrammerEntity> {
    /**
     * On the client the entity is found at the position in buf, and the property delegate holds
     * zero values.
     */
    public ProgrammerScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(0));
    }

    public ProgrammerScreenHandler(int syncId, class_1661 playerInventory, ProgrammerEntity blockEntity, class_3913 propertyDelegate) {
        super(ModScreenHandlers.PROGRAMMER_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                80, 20);
    }
}
