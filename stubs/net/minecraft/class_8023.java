// Stand-in for Minecraft's GuiNavigation (yarn: client/gui/navigation/GuiNavigation); keyboard navigation is not modelled.
package net.minecraft;

public interface class_8023 {}
