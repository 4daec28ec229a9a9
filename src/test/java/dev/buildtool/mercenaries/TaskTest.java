/*
 * JUnit tests of how a mercenary behaves under each Tasks id, each run on a new Game from
 * Game.start(). A test spawns a mercenary owned by the game's player through Spawning, moves it or
 * deals damage with m_6469_, and ticks the level. It then checks m_21573_().getTargetPos(),
 * m_5448_() or whether a Follow goal is running.
 */
package dev.buildtool.mercenaries;

import static dev.buildtool.mercenaries.Spawning.creeper;
import static dev.buildtool.mercenaries.Spawning.mercenary;
import static dev.buildtool.mercenaries.Spawning.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.mercenaries.tasks.Follow;
import dev.buildtool.mercenaries.tasks.Tasks;
import example.Game;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Creeper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TaskTest {
	Game game;

	@BeforeEach
	void start() throws Exception {
		game = Game.start();
	}

	/**
	 * True when any goal running in f_21345_ is a Follow, so the test can see a task change turn
	 * following off and back on.
	 */
	boolean following(Mercenary mercenary) {
		return mercenary.f_21345_.getRunningGoals().stream().anyMatch(goal -> goal instanceof Follow);
	}

	@Test
	void followTeleportsWalksAndStopsNearTheOwnerUntilTheTaskChangesOrTheOwnerDies() {
		Mercenary mercenary = mercenary(game, 20.5, 0.5, Tasks.FOLLOW.id);
		for (int i = 0; i < 50 && mercenary.m_20270_(game.player) > 16; i++) {
			tick(game, 1);
		}
		// Only the mercenary's coordinates are floored. For example, x 3.7 against a player x of
		// 0.5 gives dx 3 - 0.5 = 2.5, which passes the check below: within 3.5 on each axis, not
		// under 2 on both, at height 0.
		double dx = Math.floor(mercenary.m_20185_()) - game.player.m_20185_(), dz = Math.floor(mercenary.m_20189_()) - game.player.m_20189_();
		assertTrue(Math.abs(dx) <= 3.5 && Math.abs(dz) <= 3.5 && !(Math.abs(dx) < 2 && Math.abs(dz) < 2) && mercenary.m_20186_() == 0, dx + " " + dz);
		mercenary.m_6034_(10.5, 0, 0.5);
		tick(game, 1);
		// After the mercenary is moved back out to x 10.5, one tick must aim its path at the
		// player's m_142538_() block.
		assertEquals(game.player.m_142538_(), mercenary.m_21573_().getTargetPos());
		mercenary.m_6034_(3.5, 0, 0.5);
		tick(game, 1);
		assertTrue(mercenary.m_21573_().m_26571_());
		mercenary.setCurrentTask(Tasks.NONE.id);
		tick(game, 1);
		assertFalse(following(mercenary));
		mercenary.setCurrentTask(Tasks.FOLLOW.id);
		tick(game, 1);
		assertTrue(following(mercenary));
		// The owner takes 100 damage from a new creeper. The mercenary is then set back to x 20.5
		// and must still be there after five ticks.
		game.player.m_6469_(DamageSource.mobAttack(creeper(game, 30, 30)), 100);
		mercenary.m_6034_(20.5, 0, 0.5);
		tick(game, 5);
		assertEquals(20.5, mercenary.m_20185_());
	}

	@Test
	void protectTargetsTheOwnersAttackerElseReturnsToTheOwner() {
		Mercenary mercenary = mercenary(game, 10.5, 0.5, Tasks.PROTECT.id);
		tick(game, 1);
		assertEquals(game.player.m_142538_(), mercenary.m_21573_().getTargetPos());
		Creeper attacker = creeper(game, 0.5, 20.5);
		// One point of damage from the creeper is enough for the next tick to make the creeper the
		// mercenary's m_5448_().
		game.player.m_6469_(DamageSource.mobAttack(attacker), 1);
		tick(game, 1);
		assertSame(attacker, mercenary.m_5448_());
	}

	@Test
	void assistTargetsWhatTheOwnerHurtButNeverTheOwner() {
		Mercenary mercenary = mercenary(game, 10.5, 0.5, Tasks.ASSIST.id);
		// Damage whose source is the owner itself must not make the owner a target.
		game.player.m_6469_(DamageSource.playerAttack(game.player), 1);
		tick(game, 1);
		assertNull(mercenary.m_5448_());
		Creeper victim = creeper(game, 0.5, 20.5);
		victim.m_6469_(DamageSource.playerAttack(game.player), 1);
		tick(game, 1);
		assertSame(victim, mercenary.m_5448_());
	}

	@Test
	void protectAndAssistKeepsItsTargetThenTakesTheOwnersVictimThenTheOwnersAttacker() {
		Mercenary mercenary = mercenary(game, 10.5, 0.5, Tasks.PROTECT_AND_ASSIST.id);
		Creeper attacker = creeper(game, 0.5, 20.5), victim = creeper(game, 20.5, 20.5);
		game.player.m_6469_(DamageSource.mobAttack(attacker), 1);
		victim.m_6469_(DamageSource.playerAttack(game.player), 1);
		tick(game, 1);
		// With both an attacker and a victim present, the victim is chosen first.
		assertSame(victim, mercenary.m_5448_());
		Creeper other = creeper(game, 25.5, 20.5);
		other.m_6469_(DamageSource.playerAttack(game.player), 1);
		tick(game, 1);
		assertSame(victim, mercenary.m_5448_());
		other.m_6469_(DamageSource.mobAttack(attacker), 100);
		victim.m_6469_(DamageSource.mobAttack(attacker), 100);
		tick(game, 1);
		// Once both victims have taken 100 damage from the attacker, the target moves to that
		// attacker.
		assertSame(attacker, mercenary.m_5448_());
	}

	@Test
	void guardPicksOnlyMonstersNearItsBlockAndElseGoesBackToIt() {
		Mercenary mercenary = mercenary(game, 5.5, 5.5, Tasks.GUARD_POSITION.id);
		// A second mercenary with the same owner, three blocks away on x, must not become the
		// guard's target.
		mercenary(game, 8.5, 5.5, Tasks.NONE.id);
		tick(game, 1);
		assertNull(mercenary.m_5448_());
		// BlockPos equality compares coordinates, and (5, 0, 5) is the floor of the guard's spawn
		// point 5.5, 0, 5.5.
		assertEquals(new BlockPos(5, 0, 5), mercenary.m_21573_().getTargetPos());
		Creeper monster = creeper(game, 20.5, 5.5);
		tick(game, 1);
		assertSame(monster, mercenary.m_5448_());
	}
}
