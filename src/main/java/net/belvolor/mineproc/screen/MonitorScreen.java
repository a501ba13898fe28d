package net.belvolor.mineproc.screen;

import java.util.HashMap;

import net.belvolor.mineproc.util.programms.MCDOS;
import net.belvolor.mineproc.util.ui.ElementGUI;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The monitor's desktop. mcdos fills the screen and gets every key and mouse event; Escape is
 * its own: it saves the desktop to the monitor and the server and closes the screen.
 */
public class MonitorScreen extends class_465<MonitorScreenHandler> {
    public MCDOS mcdos;
    // TextField draws with it.
    public class_327 publicTextRenderer;

    public MonitorScreen(MonitorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Set before any ElementGUI is made, since each element reads it.
        MonitorScreenHandler.screen = this;
    }

    // The desktop saved in the monitor's gui_data comes back; without one a new one is made.
    // Either way its elements are counted from 0 again, as MCDOS's taskbar expects.
    @Override
    protected void method_25426() {
        super.method_25426();
        publicTextRenderer = field_22793;
        if (mcdos == null) {
            ElementGUI.Elements = new HashMap<>();
            ElementGUI.lastIndex = 0;
        }
        if (mcdos == null && field_2797.blockEntity.gui_data != null) mcdos = MCDOS.getInstance(field_2797.blockEntity.gui_data);
        if (mcdos == null) mcdos = new MCDOS(0, 0, field_22789, field_22790);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        mcdos.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return mcdos.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_16803(int keyCode, int scanCode, int modifiers) {
        return mcdos.method_16803(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return mcdos.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return mcdos.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return mcdos.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return mcdos.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return mcdos.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_16014(double mouseX, double mouseY) {
        mcdos.method_16014(mouseX, mouseY);
    }
}
