// Stand-in for Minecraft's BlockBehaviour and its Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public abstract class BlockBehaviour {
	protected BlockBehaviour(Properties properties) {}

	public static class Properties {
		public static Properties m_60944_(Material material, MaterialColor color) { return new Properties(); }
		/**
		 * Strength is ignored, unlike Minecraft, which sets hardness and resistance.
		 */
		public Properties m_155954_(float strength) { return this; }
	}
}
