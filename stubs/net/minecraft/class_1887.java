// Stand-in for Minecraft's Enchantment (yarn: enchantment/Enchantment).
package net.minecraft;

public class class_1887 {}
