// Stand-in for Minecraft's GroundPathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class GroundPathNavigation extends PathNavigation {
	public GroundPathNavigation(Mob mob) { super(mob); }
	/**
	 * The door flag is ignored, unlike Minecraft.
	 */
	public void m_26477_(boolean canOpenDoors) {}
}
