package net.belvolor.mineproc.networking.packet;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.belvolor.mineproc.screen.MonitorScreenHandler;
import net.belvolor.mineproc.screen.RouterScreenHandler;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class SendDataC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                               class_2540 buf, PacketSender responseSender) {
        switch (buf.readInt()) {
            case 0:
                ((MonitorScreenHandler)player.field_7512).blockEntity.comp.os.interrupt(player,buf.readInt(),
                        buf.method_10795());
                break;
            case 1:
                ((MonitorScreenHandler)player.field_7512).blockEntity.gui_data = buf.method_10798();
                break;
            case 2:
                ((RouterScreenHandler)player.field_7512).blockEntity.update = true;
                break;
        }
    }
}
