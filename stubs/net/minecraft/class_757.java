// Stand-in for Minecraft's GameRenderer (yarn: client/render/GameRenderer): the one shader the mod asks for.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_TEX = new class_5944();

    public static class_5944 method_34542() { return POSITION_TEX; }
}
