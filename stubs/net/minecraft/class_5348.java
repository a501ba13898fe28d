// Stand-in for Minecraft's StringVisitable (yarn: text/StringVisitable).
package net.minecraft;

public interface class_5348 {
    String getString();
}
