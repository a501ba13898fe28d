// Stand-in for Minecraft's SoundManager (yarn: client/sound/SoundManager); no sound is played.
package net.minecraft;

public class class_1144 {}
