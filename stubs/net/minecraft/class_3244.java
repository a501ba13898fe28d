// Stand-in for Minecraft's ServerPlayNetworkHandler (yarn: server/network/ServerPlayNetworkHandler); networking is in-process.
package net.minecraft;

public class class_3244 {}
