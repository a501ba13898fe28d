// Stand-in for Minecraft's ItemModels (yarn: client/render/item/ItemModels); no models are loaded.
package net.minecraft;

public class class_763 {}
