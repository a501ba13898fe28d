package net.belvolor.mineproc.networking.packet;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.belvolor.mineproc.screen.ModScreenHandler;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class EditEntityDataC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                               class_2540 buf, PacketSender responseSender) {
        ((ModScreenHandler)player.field_7512).blockEntity.method_11014(buf.method_10798());
    }
}
