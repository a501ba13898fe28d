/*
 * Screen handler for the computer with eight slot positions and one synced property.
 */
package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.ComputerEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * Slots 0 to 3 hold drives, 4 the processor, 5 the video card, 6 the energy item, 7 the network card.
 */
public class ComputerScreenHandler extends ModScreenHandler<ComputerEntity> {
    public ComputerScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // Client path: the entity comes from entityAt reading the packet buffer, and a fresh
        // one-value property array is then filled by sync.
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(1));
    }

    public ComputerScreenHandler(int syncId, class_1661 playerInventory, ComputerEntity blockEntity, class_3913 propertyDelegate) {
        // Eight x,y pairs: two rows of four at x 44, 62, 80 and 98, at y 18 then 36.
        super(ModScreenHandlers.COMPUTER_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                44, 18, 62, 18, 80, 18, 98, 18, 44, 36, 62, 36, 80, 36, 98, 36);
    }
}
