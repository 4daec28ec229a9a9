// Stand-in for Minecraft's ServerLevel: the server's world, which ticks its entities.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public ServerLevel() { super(false, new LinkedHashMap<>()); }
	/**
	 * Ignores pos; Minecraft's local difficulty also weighs world time, moon phase and chunk
	 * inhabited time.
	 */
	public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_()); }

	public void tick() {
		for (Entity entity : List.copyOf(entities.values())) {
			if (!entity.isRemoved()) {
				entity.m_8119_();
			}
		}
	}
}
