/*
 * Draws the common panel and slot squares, then a power line from synced values 0 and 1.
 */
package net.belvolor.mineproc.screen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

public class SunPanelScreen extends ModScreen<SunPanelScreenHandler> {
    public SunPanelScreen(SunPanelScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        super.method_2389(context, delta, mouseX, mouseY);
        // Drawn after the base panel so it lies on top; values 40 and 100 show as "power: 40/100"
        // at (8, 45).
        text(context, "power: " + field_2797.get(0) + "/" + field_2797.get(1), 8, 45);
    }
}
