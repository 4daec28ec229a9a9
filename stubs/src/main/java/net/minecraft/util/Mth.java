// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	public static float m_14116_(float value) { return (float) Math.sqrt(value); }
	public static int m_14143_(float value) { return (int) Math.floor(value); }
}
