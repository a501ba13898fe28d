package net.belvolor.mineproc.util;

import java.util.Arrays;

import net.belvolor.mineproc.items.ModItem;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Memory items keep their bytes in "mineproc.data". Capacity: flash drive 1024 bytes, memory 256,
 * anything else (network card) 64.
 */
public class NbtMemory {
    private static int capacity(class_1792 item) {
        if (item == ModItem.Flash_drive) return 1024;
        if (item == ModItem.Memory) return 256;
        return 64;
    }

    // Zero-filled data at full capacity; with keep, the old bytes stay at the start.
    public static void init_size(class_1799 stack, boolean keep) {
        if (stack.method_7960()) return;
        byte[] data = new byte[capacity(stack.method_7909())];
        if (keep) {
            byte[] old = stack.method_7948().method_10547(Nbts.data);
            System.arraycopy(old, 0, data, 0, Math.min(old.length, data.length));
        }
        stack.method_7948().method_10570(Nbts.data, data);
    }

    // Stores the bytes as they are, cut to the capacity; an empty slot keeps nothing.
    public static void write_data(class_1799 stack, byte[] data) {
        if (stack.method_7960() || data == null) return;
        stack.method_7948().method_10570(Nbts.data, Arrays.copyOf(data, Math.min(data.length, capacity(stack.method_7909()))));
    }
}
