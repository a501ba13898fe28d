// Stand-in for Minecraft's RegistryWrapper (yarn: registry/RegistryWrapper); the mod's providers only pass the lookup on.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
