/*
 * Two-state widget in the monitor UI whose state is saved in its tag compound under "state", can
 * be set from a byte array, and flips when clicked inside its bounds.
 */
package net.belvolor.mineproc.util.ui;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4068;
import net.minecraft.class_6382;

public class CheckBox extends ElementGUI implements class_4068 {
    public boolean state;
    /**
     * Restores from saved tags; ElementGUI resolves the parent from the element registry.
     */
    public CheckBox(class_2499 list, class_2487 nbt, int index) {
        super(list, nbt, class_2561.method_43470("CheckBox"), index);
        state = nbt.method_10577("state");
    }
    /**
     * New checkboxes register with type 3 and start unchecked.
     */
    public CheckBox(ElementGUI parent, int x, int y, int width, int height) {
        super(parent, x, y, width, height, class_2561.method_43470("CheckBox"), 3);
        state = false;
    }
    /**
     * Empty data is ignored; a first byte of 1 checks the box and any other value unchecks it.
     */
    public void edit(byte[] data){
        if(data.length < 1) return;
        state = data[0] == (byte)1;
    }
    public class_2487 getNbt(){
        class_2487 nbt = super.getNbt();
        nbt.method_10556("state", state);
        return nbt;
    }
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills its own rectangle, red when checked and green otherwise, clipped by its ancestors,
        // before its children are drawn.
        draw(context, this.method_46426(), this.method_46427(), field_22758, field_22759, state ? 0xFFFF0000 : 0xFF00FF00);
        super.method_48579(context, mouseX, mouseY, delta);
    }
    @Override
    protected void method_47399(class_6382 builder) {}
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Borders are excluded: a click exactly on the left or top edge does not toggle.
        mouseX -= this.method_46426();
        mouseY -= this.method_46427();
        if(0 < mouseX && 0 < mouseY && mouseX < this.field_22758 && mouseY < this.field_22759)
            state = !state;
        return super.method_25402(mouseX, mouseY, button);
    }
}
