// Stand-in for Minecraft's ServerPlayerEntity (yarn: server/network/ServerPlayerEntity).
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;

public class class_3222 extends class_1657 {
    private int field_13986;

    public class_3222(class_1937 world) { super(world); }

    // Makes the server handler, then opens the client half (client handler and screen) from the opening data.
    @Override public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != field_7498) method_7346();
        field_13986 = field_13986 % 100 + 1;
        class_1703 handler = factory.createMenu(field_13986, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_2540 buf = new class_2540();
        if (factory instanceof ExtendedScreenHandlerFactory extended) extended.writeScreenOpeningData(this, buf);
        class_310.method_1551().openHandled(field_13986, handler.method_17358(), buf, factory.method_5476());
        return OptionalInt.of(field_13986);
    }
}
