// Stand-in for Minecraft's MinecraftServer (yarn: server/MinecraftServer): the host game of a run, server and client in one process.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

public class MinecraftServer {
    private static MinecraftServer current;
    public final class_1937 world;
    public final class_3222 player;
    public final class_638 clientWorld;
    public final class_746 clientPlayer;

    private MinecraftServer() {
        current = this;
        world = new class_1937();
        player = new class_3222(world);
        clientWorld = new class_638(world);
        clientPlayer = new class_746(clientWorld);
        class_310 client = class_310.method_1551();
        client.method_1507(null);
        client.field_1687 = clientWorld;
        client.field_1724 = clientPlayer;
    }

    // Boots the mod once per JVM and starts a new game: fresh worlds and players.
    public static MinecraftServer start() {
        Launcher.boot();
        return new MinecraftServer();
    }

    public static MinecraftServer current() { return current; }

    // Runs a task on the server thread; a run has one thread, so the task runs at once.
    public void execute(Runnable task) { task.run(); }

    public void tick() {
        world.tick();
        player.method_31548().method_7381();
        class_1661 from = player.method_31548(), to = clientPlayer.method_31548();
        for (int i = 0; i < from.method_5439(); i++) to.method_5447(i, from.method_5438(i).method_7972());
        to.field_7545 = from.field_7545;
        class_1703 server = player.field_7512, client = clientPlayer.field_7512;
        if (server != player.field_7498 && client != clientPlayer.field_7498 && server.field_7763 == client.field_7763) {
            List<Integer> values = new ArrayList<>();
            for (class_3913 p : server.field_17285) for (int i = 0; i < p.method_17389(); i++) values.add(p.method_17390(i));
            for (int i = 0; i < values.size(); i++) client.method_7606(i, values.get(i));
            for (int i = 0; i < Math.min(server.field_7761.size(), client.field_7761.size()); i++) {
                class_1799 s = server.method_7611(i).method_7677();
                if (!class_1799.method_7973(s, client.method_7611(i).method_7677())) client.method_7611(i).method_7673(s.method_7972());
            }
        }
        class_310.method_1551().tick();
    }

    public void tick(int times) { for (int i = 0; i < times; i++) tick(); }

    // The server player uses the block at pos with the main hand, as a right click does.
    public class_1269 use(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, null);
    }
}
