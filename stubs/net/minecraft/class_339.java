// Stand-in for Minecraft's ClickableWidget (yarn: client/gui/widget/ClickableWidget): a box with a message that takes events.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    public int field_22758, field_22759;
    private int field_22760, field_22761;
    protected class_2561 field_22754;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
        field_22754 = message;
    }

    public int method_46426() { return field_22760; }
    public int method_46427() { return field_22761; }
    public void method_46421(int x) { field_22760 = x; }
    public void method_46419(int y) { field_22761 = y; }
    public int method_25368() { return field_22758; }
    public int method_25364() { return field_22759; }
    public void method_25358(int width) { field_22758 = width; }
    public void method_53533(int height) { field_22759 = height; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { method_48579(context, mouseX, mouseY, delta); }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    /**
     * Plays no sound in this stub, unlike Minecraft, where a click plays the button press sound.
     */
    public void method_25354(class_1144 soundManager) {}

    protected class_5250 method_25360() { return class_2561.method_43470(field_22754.getString()); }

    public boolean method_25405(double mouseX, double mouseY) {
        return mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    // A left click inside the box is the widget's click.
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks reach inactive or hidden widgets here; Minecraft ignores them.
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25354(null);
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {}
}
