/*
 * Names the mod's four packet channels and registers their handlers: three client-to-server
 * receivers on the server and one server-to-client receiver on the client. EditNbt is the
 * client-side way to change a block entity's saved data. It sends the edited compound on EDIT_DATA
 * so that EditEntityDataC2SPacket loads it into the server copy.
 */
package net.belvolor.mineproc.networking;

import java.util.function.Function;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.belvolor.mineproc.networking.packet.ControllerC2SPacket;
import net.belvolor.mineproc.networking.packet.EditEntityDataC2SPacket;
import net.belvolor.mineproc.networking.packet.SendDataC2SPacket;
import net.belvolor.mineproc.networking.packet.SendDataS2CPacket;
import net.belvolor.mineproc.screen.ModScreenHandler;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ModMessages {
    public static final class_2960 USE_CONTROLLER = new class_2960("mineproc", "use_controller");
    public static final class_2960 SEND_TO_SERVER_DATA = new class_2960("mineproc", "send_server_data");
    public static final class_2960 SEND_TO_CLIENT_DATA = new class_2960("mineproc", "send_client_data");
    public static final class_2960 EDIT_DATA = new class_2960("mineproc", "edit_entity_data");

    public static void registerC2SPackets() {
        ServerPlayNetworking.registerGlobalReceiver(USE_CONTROLLER, ControllerC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(EDIT_DATA,
                EditEntityDataC2SPacket::receive);
        ServerPlayNetworking.registerGlobalReceiver(SEND_TO_SERVER_DATA,
                SendDataC2SPacket::receive);
    }

    public static void registerS2CPackets() {
        ClientPlayNetworking.registerGlobalReceiver(SEND_TO_CLIENT_DATA,
                SendDataS2CPacket::receive);
    }

    /**
     * The edit function changes the compound in place, and its Void result is ignored, so callers
     * just return null.
     */
    public static void EditNbt(ModScreenHandler handler, Function<class_2487, Void> edit) {
        class_2487 nbt = new class_2487();

        // Starts from the block entity's current state, so the edit changes only the keys it
        // touches and the rest is resent unchanged.
        handler.blockEntity.method_11007(nbt);
        edit.apply(nbt);

        class_2540 buf = PacketByteBufs.create();
        buf.method_10794(nbt);

        ClientPlayNetworking.send(EDIT_DATA, buf);
        // Loads locally the same compound the server will load, keeping the client copy in step
        // without waiting for a reply.
        handler.blockEntity.method_11014(nbt);
    }
}
