// Stand-in for Minecraft's ShaderProgram (yarn: client/gl/ShaderProgram); nothing is rendered.
package net.minecraft;

public class class_5944 {}
