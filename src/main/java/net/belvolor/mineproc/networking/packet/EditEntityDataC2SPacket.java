/*
 * Server-side receiver for EDIT_DATA and the counterpart of ModMessages.EditNbt: the whole
 * received compound is loaded into the block entity.
 */
package net.belvolor.mineproc.networking.packet;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.belvolor.mineproc.screen.ModScreenHandler;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class EditEntityDataC2SPacket {
    public static void receive(MinecraftServer server, class_3222 player, class_3244 handler,
                               class_2540 buf, PacketSender responseSender) {
        // Read here, applied on the server thread to the entity of the player's open screen.
        class_2487 nbt = buf.method_10798();
        server.execute(() -> {
            // If the player has no ModScreenHandler open by the time the task runs, the compound
            // is dropped.
            if (player.field_7512 instanceof ModScreenHandler<?> screen) screen.blockEntity.method_11014(nbt);
        });
    }
}
