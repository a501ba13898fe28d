/*
 * Shows form crafter recipes in REI as a category of their own, with the form crafter block as
 * icon. setupDisplay lays out one slot per input entry, an arrow and the output slot in a row
 * around the middle of the bounds REI passes in.
 */
package net.belvolor.mineproc.compat.rei;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.belvolor.mineproc.block.ModBlock;
import net.minecraft.class_2561;

public class FormCrafterCategory implements DisplayCategory<FormCrafterDisplay> {
    /**
     * The id mineproc:form_crafter under which this category is registered and looked up.
     */
    public static final CategoryIdentifier<FormCrafterDisplay> FORM_CRAFTER = CategoryIdentifier.of("mineproc", "form_crafter");

    @Override
    public CategoryIdentifier<? extends FormCrafterDisplay> getCategoryIdentifier() {
        return FORM_CRAFTER;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43470("Form Crafter");
    }

    @Override
    public Renderer getIcon() {
        return EntryStacks.of(ModBlock.Form_crafter);
    }

    /**
     * Four input slots in a row, then the arrow and the output slot, centred in the bounds.
     */
    @Override
    public List<Widget> setupDisplay(FormCrafterDisplay display, Rectangle bounds) {
        // Example: bounds centred at (100, 50) give start (36, 42); inputs sit at x 36, 54, 72 and
        // 90, the arrow at 114 and the output at 148, all at y 42.
        Point start = new Point(bounds.getCenterX() - 64, bounds.getCenterY() - 8);
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        // Slots 0 to 3 follow the recipe's ingredient order.
        for (int i = 0; i < display.getInputEntries().size(); i++) {
            widgets.add(Widgets.createSlot(new Point(start.x + i * 18, start.y))
                    .entries(display.getInputEntries().get(i)).markInput());
        }

        widgets.add(Widgets.createArrow(new Point(start.x + 78, start.y)));
        widgets.add(Widgets.createResultSlotBackground(new Point(start.x + 112, start.y)));
        widgets.add(Widgets.createSlot(new Point(start.x + 112, start.y))
                .entries(display.getOutputEntries().get(0)).markOutput());
        return widgets;
    }
}
