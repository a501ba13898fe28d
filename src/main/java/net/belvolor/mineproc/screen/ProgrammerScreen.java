package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.networking.ModMessages;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class ProgrammerScreen extends ModScreen<ProgrammerScreenHandler> {
    public ProgrammerScreen(ProgrammerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    // The entry shows the id of the item in the slot; each number typed becomes its mineproc.id,
    // which links folders and targets controllers.
    @Override
    protected void method_25426() {
        super.method_25426();
        class_1799 stack = field_2797.blockEntity.method_5438(0);
        addEntry(stack.method_7985() ? stack.method_7969().method_10550(Nbts.id) : 0, id -> {
            class_1799 item = field_2797.blockEntity.method_5438(0);
            if (item.method_7960()) return;
            item.method_7948().method_10569(Nbts.id, id);
            ModMessages.EditNbt(field_2797, nbt -> null);
        });
    }
}
