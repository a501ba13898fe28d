package net.belvolor.mineproc.screen;

import java.util.Arrays;

import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/**
 * Progress fills the arrow area (20x30 at (75,30), which the REI plugin makes clickable). Left
 * of the panel is one button per output the inputs match; pressing one saves its index as
 * mineproc.type, and ">" marks the chosen one.
 */
public class FormCrafterScreen extends ModScreen<FormCrafterScreenHandler> {
    private String[] names;

    public FormCrafterScreen(FormCrafterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        names = outputNames();
        for (int i = 0; i < names.length; i++) {
            int type = i;
            method_37063(class_4185.method_46430(class_2561.method_43470(names[i]), button -> setNbt(Nbts.type, type))
                    .method_46434(field_2776 - 84, field_2800 + i * 22, 80, 20).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The buttons are made again when the matching outputs change.
        if (!Arrays.equals(names, outputNames())) method_41843();
        super.method_25394(context, mouseX, mouseY, delta);
    }

    // The names this crafter's inputs match; none before it has looked them up.
    private String[] outputNames() {
        return FormCrafterScreenHandler.OutputNames.getOrDefault(field_2797.blockEntity.method_11016(), new String[0]);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        super.method_2389(context, delta, mouseX, mouseY);
        // Properties: 0 progress, 1 maxProgress, 2 type.
        int done = field_2797.get(1) > 0 ? Math.min(30, field_2797.get(0) * 30 / field_2797.get(1)) : 0;
        context.method_25294(field_2776 + 75, field_2800 + 30, field_2776 + 95, field_2800 + 60, 0xFF8B8B8B);
        context.method_25294(field_2776 + 75, field_2800 + 30, field_2776 + 95, field_2800 + 30 + done, 0xFFFFFFFF);
        if (field_2797.get(2) < names.length) text(context, ">", -92, field_2797.get(2) * 22 + 6);
    }
}
