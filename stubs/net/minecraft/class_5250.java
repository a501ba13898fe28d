// Stand-in for Minecraft's MutableText (yarn: text/MutableText): a literal string, or a translation key shown as it is (no language files ship).
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String content;

    class_5250(String content) { this.content = content; }

    @Override public String getString() { return content; }
    @Override public String toString() { return content; }
}
