// Stand-in for Minecraft's PathNavigation: records where the mob was sent.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
	private BlockPos targetPos;

	public PathNavigation(Mob mob) {}

	/**
	 * Never fails and builds no path, unlike Minecraft.
	 */
	public boolean m_5624_(Entity entity, double speed) {
		targetPos = entity.m_142538_();
		return true;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		targetPos = new BlockPos(x, y, z);
		return true;
	}

	public boolean m_26571_() { return targetPos == null; }
	public void m_26573_() { targetPos = null; }
	public BlockPos getTargetPos() { return targetPos; }
}
