// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (yarn: network/packet/s2c/play/BlockEntityUpdateS2CPacket).
package net.minecraft;

/**
 * Lacks the game's position and type.
 */
public class class_2622 implements class_2596<class_2602> {
    private final class_2487 nbt;

    private class_2622(class_2487 nbt) { this.nbt = nbt; }

    public static class_2622 method_38585(class_2586 be) { return new class_2622(be.method_16887()); }
}
