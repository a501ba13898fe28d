// Stand-in for Minecraft's ClientPlayNetworkHandler (yarn: client/network/ClientPlayNetworkHandler); receivers get null.
package net.minecraft;

public class class_634 {}
