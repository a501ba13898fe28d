/*
 * Screen handler for the getter with one slot position and three synced properties.
 */
package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.GetterEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class GetterScreenHandler extends ModScreenHandler<GetterEntity> {
    public GetterScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        // Client path: the entity is looked up from the buffer, with a fresh three-value property
        // array.
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(3));
    }

    public GetterScreenHandler(int syncId, class_1661 playerInventory, GetterEntity blockEntity, class_3913 propertyDelegate) {
        // A single x,y pair, at 80, 20.
        super(ModScreenHandlers.GETTER_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                80, 20);
    }
}
