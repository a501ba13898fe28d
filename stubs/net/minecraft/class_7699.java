// Stand-in for Minecraft's FeatureSet (yarn: resource/featuretoggle/FeatureSet); the host has no feature flags.
package net.minecraft;

public final class class_7699 {}
