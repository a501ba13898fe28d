package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.block.entity.MonitorEntity;
import net.minecraft.class_1661;
import net.minecraft.class_2540;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class MonitorScreenHandler extends ModScreenHandler<MonitorEntity> {
    // The open MonitorScreen. ElementGUI reads it when an element is made, so the screen sets it first.
    public static MonitorScreen screen;

    public MonitorScreenHandler(int syncId, class_1661 playerInventory, class_2540 buf) {
        this(syncId, playerInventory, entityAt(playerInventory, buf), new class_3919(0));
    }

    public MonitorScreenHandler(int syncId, class_1661 playerInventory, MonitorEntity blockEntity, class_3913 propertyDelegate) {
        super(ModScreenHandlers.MONITOR_SCREEN_HANDLER, syncId, playerInventory, blockEntity, propertyDelegate,
                80, 35);
    }
}
