// Stand-in for Minecraft's MinecraftClient (yarn: client/MinecraftClient): the client singleton, its screen and its tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_309 field_1774 = new class_309();
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() { return INSTANCE; }

    // Screens are laid out in a fixed 480x270 window.
    public void method_1507(class_437 screen) {
        class_437 old = field_1755;
        field_1755 = screen;
        if (old != null) old.method_25432();
        if (screen != null) screen.method_25423(this, 480, 270);
    }

    // Stand-in only: the end of one client tick.
    public void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this); }

    // Stand-in only: the client half of opening a handled screen (the game does it on the open-screen packet).
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openHandled(int syncId, class_3917<?> type, class_2540 buf, class_2561 title) {
        class_3929.class_3930 provider = class_3929.field_17409.get(type);
        if (provider == null) throw new IllegalStateException("no screen registered for " + type);
        class_1703 handler = ((ExtendedScreenHandlerType<?>) type).create(syncId, field_1724.method_31548(), buf);
        field_1724.field_7512 = handler;
        method_1507(provider.create(handler, field_1724.method_31548(), title));
    }
}
