// Stand-in for Minecraft's NarrationPart (yarn: client/gui/screen/narration/NarrationPart); field_33788 is the title part.
package net.minecraft;

public enum class_6381 { field_33788 }
