// Stand-in for Minecraft's PlayerEntity (yarn: entity/player/PlayerEntity).
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    private final class_1661 field_7514 = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(field_7514, !method_37908().method_8608(), this);
    public class_1703 field_7512 = field_7498;

    public class_1657(class_1937 world) { super(world); }

    public class_1661 method_31548() { return field_7514; }
    @Override public class_1799 method_6047() { return field_7514.method_7391(); }
    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    /**
     * Unlike the game's player class, this also closes the open handler before resetting.
     */
    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }
}
