// Stand-in for Minecraft's Util (yarn: util/Util).
package net.minecraft;

public class class_156 {
    public static long method_658() { return System.nanoTime() / 1_000_000L; }

    // Moves a cursor by delta code points, kept inside the string.
    public static int method_27761(String s, int cursor, int delta) {
        for (; delta > 0 && cursor < s.length(); delta--) cursor = s.offsetByCodePoints(cursor, 1);
        for (; delta < 0 && cursor > 0; delta++) cursor = s.offsetByCodePoints(cursor, -1);
        return cursor;
    }
}
