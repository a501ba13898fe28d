package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class SenderScreen extends ModScreen<SenderScreenHandler> {
    public SenderScreen(SenderScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    // The entry shows ip_to_send; each number typed is saved as the sender's mineproc.ip.
    @Override
    protected void method_25426() {
        super.method_25426();
        addEntry(field_2797.blockEntity.ip_to_send, ip -> setNbt(Nbts.ip, ip));
    }
}
