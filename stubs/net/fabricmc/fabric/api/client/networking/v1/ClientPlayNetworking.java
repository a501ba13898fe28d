// Stand-in for Fabric API's ClientPlayNetworking: in one process, sent packets reach the server receivers directly.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new LinkedHashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static Set<class_2960> getGlobalReceivers() { return RECEIVERS.keySet(); }

    // Called by ServerPlayNetworking.send: the packet arrives at the one client.
    public static void receive(class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        // Runs the handler on the sender's thread with a null network handler; Fabric runs it on
        // the network thread with the connection's handler.
        if (handler != null) handler.receive(class_310.method_1551(), null, buf, ClientPlayNetworking::send);
    }

    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.receive(channel, buf);
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
