package net.belvolor.mineproc.screen;

import java.util.HashMap;
import java.util.Map;

import net.belvolor.mineproc.block.entity.FormCrafterEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * Inputs 0 to 3 left of the arrow, output 4 right of it, processor 5 at the end.
 */
public class FormCrafterScreenHandler extends ModScreenHandler<FormCrafterEntity> {
    // Names of the outputs each crafter's inputs match, in recipe order, by the crafter's
    // position; FormCrafterEntity writes them.
    public static Map<class_2338, String[]> OutputNames = new HashMap<>();

    public FormCrafterScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(3));
    }

    public FormCrafterScreenHandler(int syncId, class_1661 playerInventory, FormCrafterEntity blockEntity, class_3913 propertyDelegate) {
        super(ModScreenHandlers.FORM_CRAFTER_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                35, 22, 53, 22, 35, 40, 53, 40, 105, 37, 140, 37);
    }
}
