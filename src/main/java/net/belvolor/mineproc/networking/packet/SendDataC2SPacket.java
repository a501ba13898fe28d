/*
 * Server-side receiver for SEND_TO_SERVER_DATA, where a leading int picks the action. Type 0
 * forwards an index and bytes to the monitor's os as an interrupt, 1 replaces the monitor's
 * gui_data compound, and 2 flags a router for update.
 */
package net.belvolor.mineproc.networking.packet;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.belvolor.mineproc.screen.MonitorScreenHandler;
import net.belvolor.mineproc.screen.RouterScreenHandler;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class SendDataC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                               class_2540 buf, PacketSender responseSender) {
        // Any other value reads nothing more and does nothing.
        switch (buf.readInt()) {
            // Each case reads its data here and acts on the server thread, on the open screen's entity.
            case 0:
                int index = buf.readInt();
                byte[] data = buf.method_10795();
                server.execute(() -> {
                    if (player.field_7512 instanceof MonitorScreenHandler monitor)
                        monitor.blockEntity.comp.os.interrupt(player, index, data);
                });
                break;
            case 1:
                class_2487 gui_data = buf.method_10798();
                server.execute(() -> {
                    // The received compound replaces gui_data outright rather than being merged
                    // into it.
                    if (player.field_7512 instanceof MonitorScreenHandler monitor) monitor.blockEntity.gui_data = gui_data;
                });
                break;
            case 2:
                // Type 2 carries no payload beyond the selector; the router entity only gets
                // update set to true.
                server.execute(() -> {
                    if (player.field_7512 instanceof RouterScreenHandler router) router.blockEntity.update = true;
                });
                break;
        }
    }
}
