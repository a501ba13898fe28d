// Stand-in for Minecraft's SharedConstants (yarn: SharedConstants).
package net.minecraft;

public class class_155 {
    public static boolean method_643(char c) { return c != '\u00a7' && c >= ' ' && c != 127; }

    public static String method_644(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) if (method_643(c)) b.append(c);
        return b.toString();
    }
}
