// Stand-in for Minecraft's UniformInt: an int drawn evenly from min to max.
package net.minecraft.util.valueproviders;

import java.util.Random;

public record UniformInt(int min, int max) {
	public int m_142270_(Random random) { return min + random.nextInt(max - min + 1); }
}
