/*
 * Handler for the sender block, with one entity slot at (80, 20) and no synced values;
 * SenderScreen edits the sender's ip through NBT instead.
 */
package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.SenderEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class SenderScreenHandler extends ModScreenHandler<SenderEntity> {
    /**
     * On the client the sender is looked up at the position written into buf.
     */
    public SenderScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(0));
    }

    public SenderScreenHandler(int syncId, class_1661 playerInventory, SenderEntity blockEntity, class_3913 propertyDelegate) {
        super(ModScreenHandlers.SENDER_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                80, 20);
    }
}
