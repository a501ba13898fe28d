// Stand-in for Minecraft's Entity (yarn: entity/Entity): a world and a position.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    private double x, y, z;

    protected class_1297(class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }
    public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    // A player-sized box (0.6 wide, 1.8 high) standing at the position.
    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
}
