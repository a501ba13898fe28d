// Stand-in for Minecraft's Registries (yarn: registry/Registries).
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>();

    static {
        // Vanilla content registers itself when its holders load.
        java.util.Objects.hash(class_2246.field_10124, class_1802.field_8162);
    }
}
