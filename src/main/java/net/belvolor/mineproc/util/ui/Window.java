/*
 * Draws a movable, resizable black panel with three 10-pixel title buttons and highlights
 * whichever edge the mouse is near. Rendering reads is_fullscreen, which only edit sets from
 * incoming bytes. Left-button drags either resize from an edge zone or move the whole window, then
 * re-anchor the buttons to the right edge.
 */
package net.belvolor.mineproc.util.ui;

import java.awt.Color;

import net.belvolor.mineproc.util.system.OperationSystem;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4068;
import net.minecraft.class_6382;

public class Window extends ElementGUI implements class_4068 {

	/**
	 * Smallest width and height, in pixels, a drag on an edge can shrink the window to.
	 */
	public int min_x = 50, min_y = 50;

	public Button close;
	public Button fullscreen;
	public Button invisible;

	public boolean is_fullscreen;

	// Restores the window and its three title buttons from the stored NBT list

	public Window(class_2499 list, class_2487 nbt, int[] indexes, int index) {
		super(list, nbt, class_2561.method_43470("Window"), indexes[index]);

		// The three buttons are read from the three list entries after the window's own entry,
		// each paired with the matching slot of indexes.
		close = new Button(list, (class_2487) list.method_10534(index + 1), indexes[index + 1]);
		fullscreen = new Button(list, (class_2487) list.method_10534(index + 2), indexes[index + 2]);
		invisible = new Button(list, (class_2487) list.method_10534(index + 3), indexes[index + 3]);
	}

	public Window(ElementGUI parent, int x, int y, int width, int height) {
		super(parent, x, y, width, height, class_2561.method_43470("Window"), 0);

		// Buttons run right to left along the top, 10 wide each: close at width-10, fullscreen at
		// width-20, invisible at width-30; only close carries an action, an interrupt asking to
		// delete this GUI.
		close = new Button(this, field_22758 - 10, 0, 10, 10, Button
				.interrupts_as_func(new byte[][]{OperationSystem.Interrupt.gui_data_to_packet(false, null,
						new byte[][]{OperationSystem.Interrupt.DeleteGui(0, index)})
		}));

		fullscreen = new Button(this, field_22758 - 20, 0, 10, 10, new byte[0]);
		invisible = new Button(this, field_22758 - 30, 0, 10, 10, new byte[0]);
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {

		// Mouse coordinates become window-local here, so the edge tests compare against 0, width
		// and height, and super also receives these local values.
		mouseX -= method_46426();
		mouseY -= method_46427();

		if (is_fullscreen) {
			draw(context, 0, 0, parent.method_25368(), parent.method_25364(), Color.BLACK.getRGB());

		} else draw(context, method_46426(), method_46427(), field_22758, field_22759, Color.BLACK.getRGB());

		// A 4-pixel green bar marks the left or right edge while the mouse is within 10 pixels
		// inside it.
		if (0 < mouseY && mouseY < field_22759) {

			if (0 < mouseX && mouseX < 10)
				draw(context, method_46426(), method_46427(), 4, field_22759, Color.GREEN.getRGB());
			else if (field_22758 - 10 < mouseX && mouseX < field_22758)
				draw(context, method_46426() + field_22758 - 4, method_46427(), 4, field_22759, Color.GREEN.getRGB());
		}

		// Checked separately from the side edges, so near a corner two bars are drawn.
		if (0 < mouseX && mouseX < field_22758) {

			if (0 < mouseY && mouseY < 10)
				draw(context, method_46426(), method_46427(), field_22758, 4, Color.GREEN.getRGB());
			else if (field_22759 - 10 < mouseY && mouseY < field_22759)
				draw(context, method_46426(), method_46427() + field_22759 - 4, field_22758, 4, Color.GREEN.getRGB());
		}

		super.method_48579(context, mouseX, mouseY, delta);
	}

	@Override
	public void edit(byte[] array) {

		if (array.length < 1) return;
		// An empty array changes nothing; a first byte of 1 turns fullscreen on and any other
		// value turns it off.
		is_fullscreen = array[0] == 1;
	}

	@Override
	protected void method_47399(class_6382 builder) {}

	@Override
	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {

		// Only button 0 resizes or moves the window.
		if (button == 0) {

			// Removing this step's delta gives the press point relative to the window's position
			// before the move.
			double x = mouseX - method_46426() - deltaX;
			double y = mouseY - method_46427() - deltaY;

			boolean drag = true;

			if (0 < x && x < 10) {

				// The left edge moves x and shrinks the width by the same amount, so the right edge
				// stays in place. The width never drops below min_x.
				setX(this.x + d_width - Math.max(min_x, d_width - deltaX));
				setWidth(Math.max(min_x, d_width - deltaX)); drag = false;
			}
			else if (d_width - 9 < x && x < d_width) { setWidth(Math.max(min_x, d_width + deltaX)); drag = false; }

			if (0 < y && y < 10) {

				setY(this.y + d_height - Math.max(min_y, d_height - deltaY));
				setHeight(Math.max(min_y, d_height - deltaY)); drag = false;
			}
			else if (d_height - 9 < y && y < d_height) { setHeight(Math.max(min_y, d_height + deltaY)); drag = false; }

			// Moving happens only when no edge zone was hit.
			if (drag) {

				setX(this.x + deltaX);
				setY(this.y + deltaY);
			}

			close.method_46421(field_22758 - 10);
			fullscreen.method_46421(field_22758 - 20);
			invisible.method_46421(field_22758 - 30);
		}

		return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
	}
}
