/*
 * Test helpers that put a block into a running game's world and build item stacks with integer NBT
 * entries. place sets the block and returns the block entity the world then holds at that spot,
 * cast to whatever type the caller assigns it to.
 */
package net.belvolor.mineproc;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.server.MinecraftServer;

/**
 * What the tests share: placing blocks in a game and making item stacks with NBT ints.
 */
public class Games {
    @SuppressWarnings("unchecked")
    public static <T extends class_2586> T place(MinecraftServer game, class_2248 block, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        game.world.method_8652(pos, block.method_9564(), 3);
        return (T) game.world.method_8321(pos);
    }

    // keysAndValues: "mineproc.energy", 10, "mineproc.max_energy", 1000, ...
    public static class_1799 stack(class_1792 item, Object... keysAndValues) {
        class_1799 stack = new class_1799(item);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Arguments are read in key/value pairs, so each key must be a String and each value
            // an Integer, and an odd count runs past the end of keysAndValues.
            stack.method_7948().method_10569((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
        }
        return stack;
    }
}
