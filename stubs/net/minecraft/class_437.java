// Stand-in for Minecraft's Screen (yarn: client/gui/screen/Screen): children that get the events, Escape closes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 implements class_364, class_4068 {
    // Modifier keys held down; a run sets them (the game asks GLFW instead).
    public static boolean shiftDown, controlDown;

    public final class_2561 field_22785;
    public final List<class_364> field_22786 = new ArrayList<>();
    public class_310 field_22787;
    public class_327 field_22793;
    public int field_22789, field_22790;
    private class_364 focused;

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_41843() {
        field_22786.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}

    public void method_25432() {}

    public void method_25419() { field_22787.method_1507(null); }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        field_22786.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : List.copyOf(field_22786)) ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
    }

    // Keys and the like go to the child last clicked, or to every child while none is.
    private boolean forward(Predicate<class_364> event) {
        // Minecraft sends keys and typed characters only to the focused child, scrolling and
        // release to the child under the mouse, and drags only to the focused child on a
        // left-button drag.
        for (class_364 child : focused != null ? List.of(focused) : List.copyOf(field_22786))
            if (event.test(child)) return true;
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Minecraft also honors the screen's close-on-Escape setting and moves focus with Tab and
        // arrow keys.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return forward(c -> c.method_25404(keyCode, scanCode, modifiers));
    }

    public boolean method_16803(int keyCode, int scanCode, int modifiers) { return forward(c -> c.method_16803(keyCode, scanCode, modifiers)); }

    public boolean method_25400(char chr, int modifiers) { return forward(c -> c.method_25400(chr, modifiers)); }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(field_22786))
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) { return forward(c -> c.method_25406(mouseX, mouseY, button)); }

    public boolean method_25403(double mouseX, double mouseY, int button, double dx, double dy) { return forward(c -> c.method_25403(mouseX, mouseY, button, dx, dy)); }

    public boolean method_25401(double mouseX, double mouseY, double h, double v) { return forward(c -> c.method_25401(mouseX, mouseY, h, v)); }

    public void method_16014(double mouseX, double mouseY) { for (class_364 child : List.copyOf(field_22786)) child.method_16014(mouseX, mouseY); }

    public static boolean method_25442() { return shiftDown; }

    public static boolean method_25441() { return controlDown; }

    public static boolean method_25438(int code) { return code == GLFW.GLFW_KEY_C && controlDown && !shiftDown; }

    public static boolean method_25437(int code) { return code == GLFW.GLFW_KEY_V && controlDown && !shiftDown; }

    public static boolean method_25436(int code) { return code == GLFW.GLFW_KEY_X && controlDown && !shiftDown; }
}
