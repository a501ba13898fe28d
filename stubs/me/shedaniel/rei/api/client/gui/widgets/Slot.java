// Stand-in for REI's Slot widget: shows entries, marked as an input or an output.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class Slot extends Widget {
    public final List<EntryStack<?>> entries = new ArrayList<>();
    public String mark = "";

    /**
     * Made directly here, while REI's Slot is abstract and made through Widgets.createSlot.
     */
    public Slot(Rectangle bounds) {
        super("slot", bounds);
    }

    public Slot entries(Collection<? extends EntryStack<?>> stacks) {
        entries.addAll(stacks);
        return this;
    }

    public Slot markInput() {
        mark = "input";
        return this;
    }

    public Slot markOutput() {
        mark = "output";
        return this;
    }
}
