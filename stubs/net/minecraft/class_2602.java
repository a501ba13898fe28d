// Stand-in for Minecraft's ClientPlayPacketListener (yarn: network/listener/ClientPlayPacketListener).
package net.minecraft;

public interface class_2602 {}
