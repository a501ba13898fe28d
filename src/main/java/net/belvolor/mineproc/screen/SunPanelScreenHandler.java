/*
 * Handler for the sun panel, with one entity slot at (80, 20), the player's inventory, and two
 * synced ints that SunPanelScreen reads as power.
 */
package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.SunPanelEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class SunPanelScreenHandler extends ModScreenHandler<SunPanelEntity> {
    public SunPanelScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // On the client the delegate holds two ints, matching indexes 0 and 1 that SunPanelScreen
        // reads.
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(2));
    }

    public SunPanelScreenHandler(int syncId, class_1661 playerInventory, SunPanelEntity blockEntity, class_3913 propertyDelegate) {
        super(ModScreenHandlers.SUN_PANEL_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                80, 20);
    }
}
