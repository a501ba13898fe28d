// Stand-in for Minecraft's InputUtil (yarn: client/util/InputUtil): the key type of key bindings.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }
}
