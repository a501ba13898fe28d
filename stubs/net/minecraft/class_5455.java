// Stand-in for Minecraft's DynamicRegistryManager (yarn: registry/DynamicRegistryManager); the mod only passes it on.
package net.minecraft;

public interface class_5455 {}
