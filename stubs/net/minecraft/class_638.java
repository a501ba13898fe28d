// Stand-in for Minecraft's ClientWorld (yarn: client/world/ClientWorld): the server's blocks seen from the client.
package net.minecraft;

public class class_638 extends class_1937 {
    public final class_1937 server;

    public class_638(class_1937 server) { this.server = server; }

    @Override
    public boolean method_8608() { return true; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); }

    @Override
    public long method_8532() { return server.method_8532(); }

    // Each look-up gets a new copy of the server's entity, as the game's chunk and update packets bring it.
    @Override
    public class_2586 method_8321(class_2338 pos) {
        class_2586 real = server.method_8321(pos);
        if (real == null) return null;
        class_2586 copy = real.method_11017().method_11032(pos, real.method_11010());
        copy.method_31662(this);
        copy.method_11014(real.method_38244());
        return copy;
    }
}
