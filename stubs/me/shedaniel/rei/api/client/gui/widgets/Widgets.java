// Stand-in for REI's Widgets: makes the widgets of a display layout, with REI's sizes.
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;

public final class Widgets {
    public static Widget createRecipeBase(Rectangle bounds) {
        return new Widget("recipe_base", bounds);
    }

    // The point is the slot's inner corner; the 18x18 frame starts one pixel before it.
    public static Slot createSlot(Point point) {
        return new Slot(new Rectangle(point.x - 1, point.y - 1, 18, 18));
    }

    public static Widget createArrow(Point point) {
        return new Widget("arrow", new Rectangle(point.x, point.y, 24, 17));
    }

    public static Widget createResultSlotBackground(Point point) {
        return new Widget("result_slot_background", new Rectangle(point.x - 5, point.y - 5, 26, 26));
    }
}
