// Stand-in for Minecraft's WalkNodeEvaluator on the flat world: solid below y = 0, air above.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class WalkNodeEvaluator {
	public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
		return pos.m_123342_() < 0 ? BlockPathTypes.BLOCKED : pos.m_123342_() == 0 ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
	}
}
