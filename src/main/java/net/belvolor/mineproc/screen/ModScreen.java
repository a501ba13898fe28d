package net.belvolor.mineproc.screen;

import java.util.function.IntConsumer;

import net.belvolor.mineproc.networking.ModMessages;
import net.belvolor.mineproc.util.programms.Utils;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_465;

/**
 * Plain screen of a mod block: a grey panel with a dark square under each slot. class_465 draws
 * the slots' items and the title.
 */
public class ModScreen<T extends ModScreenHandler<?>> extends class_465<T> {
    public ModScreen(T handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25294(field_2776, field_2800, field_2776 + field_2792, field_2800 + field_2779, 0xFFC6C6C6);
        for (class_1735 slot : field_2797.field_7761) {
            context.method_25294(field_2776 + slot.field_7873 - 1, field_2800 + slot.field_7872 - 1,
                    field_2776 + slot.field_7873 + 17, field_2800 + slot.field_7872 + 17, 0xFF8B8B8B);
        }
    }

    // A line of text at (x, y) of the panel.
    protected void text(class_332 context, String text, int x, int y) {
        context.method_51433(field_22793, text, field_2776 + x, field_2800 + y, 0xFF404040, false);
    }

    // A number entry below the slot; each number typed into it is handed to set.
    protected void addEntry(int value, IntConsumer set) {
        class_342 entry = new class_342(field_22793, field_2776 + 30, field_2800 + 45, 116, 16, class_2561.method_43470("entry"));
        entry.method_1852(String.valueOf(value));
        entry.method_1863(text -> {
            if (Utils.is_int(text)) set.accept(Integer.parseInt(text));
        });
        method_37063(entry);
    }

    // Sets an int of the entity's NBT, on the client's copy and on the server.
    protected void setNbt(String key, int value) {
        ModMessages.EditNbt(field_2797, nbt -> {
            nbt.method_10569(key, value);
            return null;
        });
    }
}
