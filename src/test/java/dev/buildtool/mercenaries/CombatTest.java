/*
 * Checks how a mercenary fights, blocks, dies and changes gear by running a real world: each test
 * gets a fresh Game and a mercenary at (0.5, 5.5) with task "none", equips items through hold,
 * places creepers or items through Spawning, advances time with tick, and then reads health, item
 * wear, projectiles and running goals. The expected tick counts, health and wear values are exact,
 * so a change in goal timing or wear rates fails as a string comparison.
 */
package dev.buildtool.mercenaries;

import static dev.buildtool.mercenaries.Spawning.creeper;
import static dev.buildtool.mercenaries.Spawning.spawn;
import static dev.buildtool.mercenaries.Spawning.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.mercenaries.goals.Avoid;
import dev.buildtool.mercenaries.goals.BowAttackGoal;
import example.Game;
import java.util.List;
import java.util.UUID;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatTest {
	Game game;
	Mercenary mercenary;

	@BeforeEach
	void start() throws Exception {
		game = Game.start();
		mercenary = Spawning.mercenary(game, 0.5, 5.5, "none");
	}

	/**
	 * Returns what the slot holds after it is set, so the wear checks read the stack that is
	 * equipped.
	 */
	ItemStack hold(EquipmentSlot slot, Item item) {
		mercenary.m_8061_(slot, new ItemStack(item));
		return mercenary.m_6844_(slot);
	}

	<T extends Entity> List<T> all(Class<T> type) {
		// Lists the entities of a type that game.level finds in a box made from the mercenary's
		// box by m_82400_(50); the tests use it to count arrows, tridents and dropped items.
		return game.level.m_45976_(type, mercenary.m_142469_().m_82400_(50));
	}

	boolean running(Class<?> goal) {
		// True when any running goal is an instance of the class, so subclasses of the goal count
		// too.
		return mercenary.f_21345_.getRunningGoals().stream().anyMatch(goal::isInstance);
	}

	@Test
	void meleeHitsATargetInReachOnCooldownAndWearsTheWeaponOnlyWhenTheHitLands() {
		ItemStack sword = hold(EquipmentSlot.MAINHAND, Items.IRON_SWORD);
		Creeper target = creeper(game, 0.5, 8.4);
		mercenary.m_6710_(target);
		tick(game, 20);
		assertEquals("19.0 1", target.m_21223_() + " " + sword.getDamageValue());
		tick(game, 1);
		assertEquals("18.0 2", target.m_21223_() + " " + sword.getDamageValue());
		mercenary.m_6710_(spawn(game, new Creeper(EntityType.CREEPER, game.level) {
			public boolean m_6673_(DamageSource source) { return true; }
		}, 0.5, 7.5));
		tick(game, 30);
		assertEquals(2, sword.getDamageValue());
	}

	@Test
	void aBowDrawsForTwentyTicksThenShootsAnArrowAtTheTargetAndKeepsMeleeOff() {
		ItemStack bow = hold(EquipmentSlot.MAINHAND, Items.BOW);
		mercenary.m_6710_(creeper(game, 10.5, 5.5));
		tick(game, 20);
		assertTrue(all(Arrow.class).isEmpty());
		assertTrue(running(BowAttackGoal.class) && !running(MeleeAttackGoal.class));
		tick(game, 1);
		assertTrue(all(Arrow.class).get(0).getDeltaMovement().x > 1.5);
		assertEquals(1, bow.getDamageValue());
	}

	@Test
	void aCrossbowChargesWithoutArrowsWaitsShootsAndUncharges() {
		ItemStack crossbow = hold(EquipmentSlot.MAINHAND, Items.CROSSBOW);
		mercenary.m_6710_(creeper(game, 10.5, 5.5));
		boolean charged = false;
		for (int i = 0; i < 100 && all(Arrow.class).isEmpty(); i++) {
			tick(game, 1);
			charged |= crossbow.getOrCreateTag().m_128451_("Charged") == 1;
		}
		assertTrue(charged);
		assertEquals("0 1 1", crossbow.getOrCreateTag().m_128451_("Charged") + " " + all(Arrow.class).size() + " " + crossbow.getDamageValue());
	}

	@Test
	void aTridentIsThrownEveryFortyTicksWithinSevenBlocks() {
		ItemStack trident = hold(EquipmentSlot.MAINHAND, Items.TRIDENT);
		Creeper target = creeper(game, 8.5, 5.5);
		mercenary.m_6710_(target);
		tick(game, 50);
		assertTrue(all(ThrownTrident.class).isEmpty());
		target.m_6034_(6.5, 0, 5.5);
		tick(game, 40);
		assertEquals(1, all(ThrownTrident.class).size());
		tick(game, 40);
		assertEquals("2 2", all(ThrownTrident.class).size() + " " + trident.getDamageValue());
	}

	@Test
	void onlyACreeperThatTargetsTheMercenaryIsAvoided() {
		Creeper creeper = creeper(game, 3.5, 5.5);
		creeper.m_6710_(game.player);
		tick(game, 1);
		assertFalse(running(Avoid.class));
		creeper.m_6710_(mercenary);
		tick(game, 1);
		assertTrue(running(Avoid.class) && mercenary.m_21573_().getTargetPos().m_123341_() < 0);
	}

	@Test
	void revengeSparesTheOwnerAndAlliesButTargetsOtherAttackers() {
		assertFalse(mercenary.m_6469_(DamageSource.playerAttack(game.player), 5));
		mercenary.m_6469_(DamageSource.mobAttack(Spawning.mercenary(game, 0.5, 9.5, "none")), 1);
		tick(game, 1);
		assertNull(mercenary.m_5448_());
		Mercenary stranger = Spawning.mercenary(game, 0.5, 12.5, "none");
		stranger.setOwner(UUID.randomUUID());
		mercenary.m_6469_(DamageSource.mobAttack(stranger), 1);
		tick(game, 1);
		assertSame(stranger, mercenary.m_5448_());
		assertEquals(18, mercenary.m_21223_());
	}

	@Test
	void aShieldBlocksAboutHalfTheHitsAndWearsOnHeavyOnesWhileArmourWearsByAQuarter() {
		ItemStack shield = hold(EquipmentSlot.OFFHAND, Items.SHIELD), chest = hold(EquipmentSlot.CHEST, Items.IRON_CHESTPLATE);
		int blocked = 0, shieldWear = 0, armourWear = 0;
		DamageSource hit = DamageSource.mobAttack(creeper(game, 0.5, 9.5));
		for (int i = 0; i < 60; i++) {
			float damage = i < 30 ? 2 : 8;
			if (mercenary.m_6469_(hit, damage)) {
				armourWear += damage < 4 ? 1 : 2;
			} else {
				blocked++;
				shieldWear += damage < 3 ? 0 : 9;
			}
			mercenary.m_5634_(20);
		}
		assertTrue(blocked > 15 && blocked < 45, "blocked " + blocked);
		assertEquals(shieldWear + " " + armourWear, shield.getDamageValue() + " " + chest.getDamageValue());
	}

	@Test
	void aBrokenShieldEmptiesTheOffHandAndTheSwordStays() {
		hold(EquipmentSlot.MAINHAND, Items.IRON_SWORD);
		// m_41622_(335) wears the shield first, so a few 3-damage hits break it; the loop ends
		// early once m_21206_() reports empty through m_41619_.
		hold(EquipmentSlot.OFFHAND, Items.SHIELD).m_41622_(335, mercenary, m -> {});
		for (int i = 0; i < 50 && !mercenary.m_21206_().m_41619_(); i++) {
			mercenary.m_6469_(DamageSource.mobAttack(creeper(game, 0.5, 9.5)), 3);
			mercenary.m_5634_(20);
		}
		assertSame(Items.AIR, mercenary.m_21206_().m_41720_());
		assertSame(Items.IRON_SWORD, mercenary.m_21205_().m_41720_());
	}

	@Test
	void onDeathItDropsItsItemsAndTellsItsOwner() {
		mercenary.miscItems.setStackInSlot(3, new ItemStack(Items.BREAD, 3));
		assertEquals(21, mercenary.m_6552_(game.player));
		mercenary.m_6469_(DamageSource.mobAttack(creeper(game, 0.5, 9.5)), 100);
		assertFalse(mercenary.m_6084_());
		assertEquals("3 minecraft:bread", all(ItemEntity.class).get(0).getItem().toString());
		assertEquals("Mercenary died", game.player.messages.get(0).getString());
	}

	@Test
	void itPicksUpAndEquipsBetterGearAndDropsWhatItHeld() {
		hold(EquipmentSlot.MAINHAND, Items.IRON_SWORD);
		spawn(game, new ItemEntity(game.level, 0, 0, 0, new ItemStack(Items.BOW)), 0.5, 5.5).m_32010_(0);
		spawn(game, new ItemEntity(game.level, 0, 0, 0, new ItemStack(Items.DIAMOND_SWORD)), 1.0, 5.5).m_32010_(0);
		tick(game, 1);
		assertSame(Items.DIAMOND_SWORD, mercenary.m_21205_().m_41720_());
		assertEquals("[1 minecraft:bow, 1 minecraft:iron_sword]", all(ItemEntity.class).stream().map(ItemEntity::getItem).toList().toString());
	}

	@Test
	void canReplaceCurrentItemRanksSwordsBowsAndArmour() {
		// Each pair is candidate then current: a better sword or armour replaces a worse one, a
		// sword replaces bread, a bow does not replace a sword, and bread does not replace an
		// empty AIR stack.
		assertEquals("true false true false true false true", String.join(" ",
				replaces(Items.DIAMOND_SWORD, Items.IRON_SWORD), replaces(Items.IRON_SWORD, Items.DIAMOND_SWORD), replaces(Items.IRON_SWORD, Items.BREAD),
				replaces(Items.BOW, Items.IRON_SWORD), replaces(Items.DIAMOND_CHESTPLATE, Items.IRON_CHESTPLATE), replaces(Items.IRON_CHESTPLATE, Items.DIAMOND_CHESTPLATE),
				replaces(Items.BREAD, Items.AIR)));
	}

	/**
	 * Turns the boolean from m_7808_ into text so the results can be joined and compared as one
	 * string.
	 */
	String replaces(Item candidate, Item current) {
		return String.valueOf(mercenary.m_7808_(new ItemStack(candidate), new ItemStack(current)));
	}
}
