// Stand-in for REI's EntryStacks: entry stacks of items.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public final class EntryStacks {
    public static EntryStack<class_1799> of(class_1799 stack) {
        return new EntryStack<>(stack);
    }

    public static EntryStack<class_1799> of(class_1935 item) {
        return new EntryStack<>(new class_1799(item));
    }
}
