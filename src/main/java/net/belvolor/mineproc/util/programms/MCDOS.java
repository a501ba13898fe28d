/*
 * Acts as the root desktop element of the monitor GUI: it draws a background and a bottom taskbar,
 * holds two taskbar buttons, and rebuilds or saves the whole element tree. getInstance recreates
 * elements from a compound holding parallel index and element lists. Pressing Escape writes them
 * back in index order, resets the registry, stores the compound on the monitor's block entity and
 * sends it to the server.
 */
package net.belvolor.mineproc.util.programms;

import java.util.HashMap;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.belvolor.mineproc.networking.ModMessages;
import net.belvolor.mineproc.screen.MonitorScreenHandler;
import net.belvolor.mineproc.util.system.OperationSystem;
import net.belvolor.mineproc.util.ui.Button;
import net.belvolor.mineproc.util.ui.CheckBox;
import net.belvolor.mineproc.util.ui.ElementGUI;
import net.belvolor.mineproc.util.ui.TextField;
import net.belvolor.mineproc.util.ui.Window;
import net.minecraft.class_1144;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4068;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_8016;
import net.minecraft.class_8023;

import org.apache.commons.lang3.ArrayUtils;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class MCDOS extends ElementGUI implements class_4068 {
    public int currect_path = 0;
    /**
     * Rebuilds the root from a saved compound and the list it came from.
     */
    public MCDOS(class_2499 parent, class_2487 data) {
        super(parent, data, class_2561.method_43470("MCDOS"), 0);
    }
    /**
     * Builds a fresh root with two buttons placed in the taskbar by fractions of its size; at 200
     * by 200 each is 12 by 12 at y 186, with x 6 and 24. Each button's function is built from GUI
     * creation data wrapped by gui_data_to_packet: one creation record for the first button and
     * two for the second.
     */
    public MCDOS(int x, int y, int w, int h) {
        super(null, x, y, w, h, class_2561.method_43470("MCDOS"), -1);
        new Button(this, (int) (field_22758*0.03), (int) (field_22759*0.93), (int) (field_22758*0.06), (int) (field_22759*0.06), Button.interrupts_as_func(new byte[][]{OperationSystem.Interrupt.gui_data_to_packet(false, null, new byte[][]{OperationSystem.Interrupt.CreateGui(0, 0, 0, 0, 200, 200)})}));
        new Button(this, (int) (field_22758*0.12), (int) (field_22759*0.93), (int) (field_22758*0.06), (int) (field_22759*0.06), Button.interrupts_as_func(new byte[][]{OperationSystem.Interrupt.gui_data_to_packet(false, null, OperationSystem.Interrupt.CreateGui(0, 0, 0, 0, 200, 200), OperationSystem.Interrupt.CreateGui(2, -4, 10, 10, 200, 200, (byte)0))}));
    }
    /**
     * Returns the last type -1 element built, or null when there is no element list or no such
     * entry. Types 1 to 3 receive their saved index from the parallel array, and a window receives
     * the whole array with its own position.
     */
    public static MCDOS getInstance(class_2487 data){
        MCDOS mcdos = null;
        if (data.method_10545("elements")){
            int[] indexes = data.method_10561("indexes");
            class_2499 elements = data.method_10554("elements", class_2520.field_33260);
            for (int i = 0; i < elements.size(); i++){
                class_2487 element = elements.method_10602(i);
                switch (element.method_10550("type")){
                    case -1 -> mcdos = new MCDOS(elements, element);
                    case 0 -> {
                        new Window(elements, element, indexes, i);
                        // The three entries after a window are passed over here; the window has
                        // the list and its position.
                        i += 3;
                    }
                    case 1 -> new Button(elements, element, indexes[i]);
                    case 2 -> new TextField(elements, element, indexes[i]);
                    case 3 -> new CheckBox(elements, element, indexes[i]);
                }
            }
        }
        return mcdos;
    }
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape saves every element as parallel index and NBT lists, in index order so a
        // parent comes before its children and a window before its three buttons, clears the
        // registry so indexes restart at zero, stores the result on the block entity and sends it
        // to the server.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            class_2499 elements = new class_2499();
            int[] indexes = new int[0];
            // The TreeMap copy iterates in key order, and the registry is replaced only after the
            // loop.
            for (ElementGUI element : new TreeMap<>(Elements).values()){
                indexes = ArrayUtils.add(indexes, element.index);
                elements.add(element.getNbt());
            }
            Elements = new HashMap<>();
            lastIndex = 0;
            class_2487 nbt = new class_2487();
            nbt.method_10539("indexes", indexes);
            nbt.method_10566("elements", elements);
            class_2540 buf = PacketByteBufs.create();
            // The int 1 goes ahead of the compound, and the receiver reads them in this order.
            buf.method_53002(1);
            buf.method_10794(nbt);
            ((MonitorScreenHandler)screen.method_17577()).blockEntity.gui_data = nbt;
            ClientPlayNetworking.send(ModMessages.SEND_TO_SERVER_DATA, buf);
            if (class_310.method_1551().field_1724 != null) {
                class_310.method_1551().field_1724.method_3137();
            }
            // Escape is consumed here and never reaches the parent handler.
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    /**
     * Empty, so no sound is played for this element.
     */
    public void method_25354(class_1144 soundManager) {}
    /**
     * Draws the background, then the taskbar over the bottom 8 percent, then the children through
     * the parent class, so the children appear on top; at height 200 the bar spans y+184 to y+200.
     */
    public void method_48579(class_332 graphics, int mouseX, int mouseY, float delta) {
        graphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF202020); // Фон
        graphics.method_25294(method_46426(), (int) (method_46427() + field_22759 * 0.92), method_46426() + field_22758, method_46427() + field_22759, 0xFFA0A0A0); // Панель задач
        super.method_48579(graphics, mouseX, mouseY, delta);
    }
    @Nullable
    public class_8016 method_48205(class_8023 navigation) {
        return super.method_48205(navigation);
    }
    public void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, this.method_25360());
    }
}
