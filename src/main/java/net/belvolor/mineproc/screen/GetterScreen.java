package net.belvolor.mineproc.screen;

import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1661;
import net.minecraft.class_2561;

public class GetterScreen extends ModScreen<GetterScreenHandler> {
    public GetterScreen(GetterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    // The entry shows to_get; each number typed is saved as the getter's mineproc.ip.
    @Override
    protected void method_25426() {
        super.method_25426();
        addEntry(field_2797.blockEntity.to_get, ip -> setNbt(Nbts.ip, ip));
    }
}
