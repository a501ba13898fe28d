// Stand-in for Minecraft's GuiNavigationPath (yarn: client/gui/navigation/GuiNavigationPath); keyboard navigation is not modelled.
package net.minecraft;

public interface class_8016 {}
