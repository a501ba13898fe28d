// Stand-in for Minecraft's ItemRenderer (yarn: client/render/item/ItemRenderer); target of the mod's accessor mixin, which is not applied here.
package net.minecraft;

public class class_918 {}
