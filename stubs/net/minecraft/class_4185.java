// Stand-in for Minecraft's ButtonWidget (yarn: client/gui/widget/ButtonWidget) with its PressAction, Builder and NarrationSupplier.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
    protected final class_4241 field_22767;
    protected final class_7841 field_40755;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        field_22767 = onPress;
        field_40755 = narrationSupplier;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    public void method_25306() { field_22767.onPress(this); }

    @Override
    public void method_25348(double mouseX, double mouseY) { method_25306(); }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws a flat gray box with centered text; Minecraft draws the textured button and greys
        // the label when inactive.
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF808080);
        context.method_25300(class_310.method_1551().field_1772, field_22754.getString(),
                method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    @Override
    protected void method_47399(class_6382 builder) { builder.method_37034(class_6381.field_33788, method_25360()); }

    @Override
    protected class_5250 method_25360() { return field_40755.createNarrationMessage(super::method_25360); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    public static class class_7840 {
        private final class_2561 field_40756;
        private final class_4241 field_40757;
        private int field_40759, field_40760, field_40761 = 150, field_40762 = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            field_40756 = message;
            field_40757 = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            field_40759 = x;
            field_40760 = y;
            field_40761 = width;
            field_40762 = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(field_40759, field_40760, field_40761, field_40762, field_40756, field_40757, Supplier::get);
        }
    }
}
