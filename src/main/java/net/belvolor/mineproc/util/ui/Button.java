/*
 * A clickable GUI element that stores a packed byte program, saves it to NBT under "function", and
 * runs it when clicked. interrupts_as_func packs several interrupt arrays into that layout. A
 * click inside the element unpacks it and passes each interrupt, in order, to
 * OperationSystem.Interrupt.interrupt.
 */
package net.belvolor.mineproc.util.ui;

import net.belvolor.mineproc.util.system.OperationSystem;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4068;
import net.minecraft.class_6382;

import org.apache.commons.lang3.ArrayUtils;

public class Button extends ElementGUI implements class_4068 {
    public byte[] func;
    public Button(class_2499 list, class_2487 nbt, int index) {
        super(list, nbt,class_2561.method_43470("button"),index);
        func = nbt.method_10547("function");
    }
    public Button(ElementGUI parent, int x, int y, int width, int height,byte[] func) {
        super(parent,x,y,width,height,class_2561.method_43470("button"),1);
        this.func = func;
    }

    @Override
    public void edit(byte[] data) {
        this.func = data;
    }

    @Override
    public class_2487 getNbt() {
        class_2487 nbt = super.getNbt();
        nbt.method_10570("function",func);
        return nbt;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        draw(context, method_46426(),method_46427(),field_22758, field_22759,0xFF0000FF);
        super.method_48579(context, mouseX, mouseY, delta);
    }

    @Override
    protected void method_47399(class_6382 builder) {

    }
    // Layout: [count - 1, start offset of each interrupt (read unsigned)..., interrupt bytes...]
    public static byte[] interrupts_as_func(byte[]... interrupts){
        // Example: interrupts of lengths 3 and 2 give res[0]=1, offsets 3 and 6, and a total
        // length of 8. Each offset is res.length just before that interrupt is appended.
        byte[] res = new byte[interrupts.length+1];
        // With no interrupts this is -1, so the click loop runs zero times.
        res[0] = (byte) (interrupts.length-1);
        for (int i = 0;i<interrupts.length;i++){
            res[i+1] = (byte) res.length;
            res = ArrayUtils.addAll(res, interrupts[i]);
        }
        return res;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Coordinates become relative to the element's origin. The bounds test is strict, so edge
        // pixels don't trigger, and super receives the shifted values.
        mouseX -= method_46426();
        mouseY -= method_46427();
        if (0<mouseX && 0<mouseY && mouseX<field_22758 && mouseY<field_22759 && 0<func.length) {
            for (int i = 0;i<=func[0];i++){
                // Each interrupt spans from its own offset to the next one's, and the last ends at
                // the end of the array.
                OperationSystem.Interrupt.interrupt(null, ArrayUtils.subarray(func,func[i+1] & 0xFF,i<func[0]? func[i+2] & 0xFF:func.length));
            }

        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
