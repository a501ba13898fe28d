// Stand-in for Minecraft's Keyboard (yarn: client/Keyboard): the clipboard.
package net.minecraft;

public class class_309 {
    private String clipboard = "";

    public void method_1455(String text) { clipboard = text; }

    public String method_1460() { return clipboard; }
}
