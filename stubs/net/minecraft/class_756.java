// Stand-in for Minecraft's BuiltinModelItemRenderer (yarn: client/render/item/BuiltinModelItemRenderer), base of item renderers.
package net.minecraft;

public class class_756 {}
