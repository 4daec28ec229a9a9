/*
 * Test helpers that add entities to a Game's level at height 0 on the given x and z, and advance
 * that level by a set number of ticks.
 */
package dev.buildtool.mercenaries;

import example.Game;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;

/**
 * Puts entities into the example's flat world, as spawning would, and runs the game's ticks.
 */
final class Spawning {
	/**
	 * Returns the entity it was given, so callers such as mercenary and creeper keep its concrete
	 * type T.
	 */
	static <T extends Entity> T spawn(Game game, T entity, double x, double z) {
		entity.m_6034_(x, 0, z);
		game.level.m_7967_(entity);
		return entity;
	}

	static Mercenary mercenary(Game game, double x, double z, String task) {
		Mercenary mercenary = spawn(game, Mercenaries.MERCENARY.get().m_20615_(game.level), x, z);
		// Owner and task are set only after spawn has added the mercenary to the level.
		mercenary.setOwner(game.player.m_142081_());
		mercenary.setCurrentTask(task);
		return mercenary;
	}

	static Creeper creeper(Game game, double x, double z) {
		return spawn(game, EntityType.CREEPER.m_20615_(game.level), x, z);
	}

	/**
	 * Calls level.tick() once per count, so a zero or negative count runs no tick.
	 */
	static void tick(Game game, int ticks) {
		for (int i = 0; i < ticks; i++) {
			game.level.tick();
		}
	}
}
