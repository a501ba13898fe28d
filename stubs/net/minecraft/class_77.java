// Stand-in for Minecraft's ItemEntry (yarn: loot/entry/ItemEntry).
package net.minecraft;

public class class_77 extends class_85 {
    public static class_85.class_86<?> method_411(class_1935 item) { return new Builder(item.method_8389()); }

    private static class Builder extends class_85.class_86<Builder> {
        final class_1792 item;

        Builder(class_1792 item) { this.item = item; }
    }
}
