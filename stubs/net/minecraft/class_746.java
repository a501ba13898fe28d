// Stand-in for Minecraft's ClientPlayerEntity (yarn: client/network/ClientPlayerEntity): the client's player.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_746 extends class_1657 {
    public class_746(class_1937 world) { super(world); }

    // Closes the open screen; both sides go back to the player's own handler (the game sends a close packet).
    public void method_3137() {
        class_310.method_1551().method_1507(null);
        method_7346();
        MinecraftServer server = MinecraftServer.current();
        if (server != null && server.player.field_7512 != server.player.field_7498) server.player.method_7346();
    }
}
