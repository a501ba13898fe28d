/*
 * Handles the controller packet. Its one byte is read at once, then stored on the server thread
 * under the key Nbts.data in the compound from player.method_6047().method_7948().
 */
package net.belvolor.mineproc.networking.packet;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.belvolor.mineproc.util.Nbts;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class ControllerC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                               class_2540 buf, PacketSender responseSender) {
        byte data = buf.readByte();
        server.execute(() -> player.method_6047().method_7948().method_10567(Nbts.data, data));
    }
}
