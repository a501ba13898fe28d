// Stand-in for Minecraft's ScreenHandler (yarn: screen/ScreenHandler): slots and synced properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final List<class_3913> field_17285 = new ArrayList<>();
    @Nullable private final class_3917<?> type;
    public final int field_7763;

    protected class_1703(@Nullable class_3917<?> type, int syncId) { this.type = type; this.field_7763 = syncId; }

    public class_3917<?> method_17358() { return type; }
    public class_1735 method_7611(int index) { return field_7761.get(index); }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 properties) { field_17285.add(properties); }

    // Property ids run on through every added delegate.
    public void method_7606(int id, int value) {
        for (class_3913 p : field_17285) {
            if (id < p.method_17389()) { p.method_17391(id, value); return; }
            id -= p.method_17389();
        }
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);
    public abstract boolean method_7597(class_1657 player);
    /**
     * This does nothing here; Minecraft's onClosed gives a server player back the stack held on
     * the cursor.
     */
    public void method_7595(class_1657 player) {}

    // Merges into equal stacks of the range first, then puts the rest into its first empty slot.
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 in = slot.method_7677();
                if (pass == 0 && !in.method_7960() && class_1799.method_31577(stack, in)) {
                    // This also caps by the slot's limit; Minecraft's insertItem merges up to the
                    // item's max count alone.
                    int n = Math.min(stack.method_7947(), slot.method_7676(in) - in.method_7947());
                    if (n <= 0) continue;
                    stack.method_7934(n);
                    in.method_7933(n);
                    slot.method_7668();
                    moved = true;
                } else if (pass == 1 && in.method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(slot.method_7676(stack)));
                    slot.method_7668();
                    return true;
                }
            }
        }
        return moved;
    }
}
