// Stand-in for Minecraft's BlockHitResult (yarn: util/hit/BlockHitResult); the host passes none.
package net.minecraft;

public class class_3965 {}
