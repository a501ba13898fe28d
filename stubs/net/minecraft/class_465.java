// Stand-in for Minecraft's HandledScreen (yarn: client/gui/screen/ingame/HandledScreen): background, slot items, title, hovered tooltip.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    public int field_2776, field_2800, field_2792 = 176, field_2779 = 166;
    public int field_25267 = 8, field_25268 = 6, field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
        field_25270 = field_2779 - 94;
    }

    public T method_17577() { return field_2797; }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Draws only the title; Minecraft's also draws the player inventory label.
        context.method_51439(field_22793, field_22785, field_2776 + field_25267, field_2800 + field_25268, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        class_1735 hovered = null;
        for (class_1735 slot : field_2797.field_7761) {
            int sx = field_2776 + slot.field_7873, sy = field_2800 + slot.field_7872;
            context.method_51427(slot.method_7677(), sx, sy);
            if (mouseX >= sx && mouseY >= sy && mouseX < sx + 16 && mouseY < sy + 16) hovered = slot;
        }
        method_2388(context, mouseX, mouseY);
        // Minecraft also skips this tooltip while the cursor holds an item.
        if (hovered != null && !hovered.method_7677().method_7960())
            context.method_51434(field_22793, hovered.method_7677().method_7950(field_22787.field_1724, class_1836.field_41070), mouseX, mouseY);
    }

    @Override
    public void method_25419() { field_22787.field_1724.method_3137(); }
}
