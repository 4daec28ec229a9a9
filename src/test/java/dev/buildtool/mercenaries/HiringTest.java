/*
 * Checks hiring through the hiring block: each test gives the player 3 gold ingots plus a stack in
 * slot 20, uses the block on the server level, which opens nothing, then on the client level,
 * which opens a HiringScreen, and presses its single button. The cost is 5 gold ingots.
 */
package dev.buildtool.mercenaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.buildtool.mercenaries.tasks.Tasks;
import example.Game;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HiringTest {
	Game game;
	Inventory inventory;

	@BeforeEach
	void start() throws Exception {
		game = Game.start();
		inventory = game.player.m_150109_();
		inventory.add(new ItemStack(Items.GOLD_INGOT, 3));
	}

	InteractionResult use(Level level) {
		Block block = Mercenaries.HIRING_BLOCK.get();
		// The block is used at (2, 0, 7) with the player's main hand; the hire tests expect the
		// mercenary to spawn there.
		return block.m_6227_(block.defaultBlockState(), level, new BlockPos(2, 0, 7), game.player, InteractionHand.MAIN_HAND, null);
	}

	/**
	 * Counts gold ingots across every inventory slot, so payment split over several stacks is seen
	 * in full.
	 */
	int gold() {
		int gold = 0;
		for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
			gold += inventory.getItem(slot).m_150930_(Items.GOLD_INGOT) ? inventory.getItem(slot).getCount() : 0;
		}
		return gold;
	}

	void hire() {
		assertEquals(InteractionResult.SUCCESS, use(game.level));
		assertNull(Minecraft.m_91087_().screen);
		assertEquals(InteractionResult.SUCCESS, use(game.clientLevel));
		HiringScreen screen = (HiringScreen) Minecraft.m_91087_().screen;
		assertEquals("Hiring", screen.getTitle().getString());
		Button button = (Button) screen.children().get(0);
		// The screen holds exactly one child, the hire button, at (213, 120).
		assertEquals("Hire a mercenary 213 120 1", button.getMessage().getString() + " " + button.x + " " + button.y + " " + screen.children().size());
		button.onPress();
		assertNull(Minecraft.m_91087_().screen);
	}

	@Test
	void theCostIsTakenFromAnySlotsAndAMercenarySpawnsOnTheBlock() {
		// 3 + 4 = 7 ingots; paying 5 leaves 2, so the cost is taken from both stacks.
		inventory.setItem(20, new ItemStack(Items.GOLD_INGOT, 4));
		hire();
		assertEquals(2, gold());
		List<Mercenary> hired = game.level.m_45976_(Mercenary.class, game.player.m_142469_().m_82400_(100));
		assertEquals(1, hired.size());
		Mercenary mercenary = hired.get(0);
		// The mercenary stands at the centre of the block's top: (2.5, 1.0, 7.5). Its variant is
		// one of the 13 textures, and it starts unowned with no task.
		assertEquals("2.5 1.0 7.5", mercenary.m_20185_() + " " + mercenary.m_20186_() + " " + mercenary.m_20189_());
		assertTrue(mercenary.getVariant() >= 0 && mercenary.getVariant() <= 12);
		assertTrue(mercenary.getOwner().isEmpty());
		assertEquals(Tasks.NONE.id, mercenary.getCurrentTask());
	}

	@Test
	void withLessThanTheCostNothingIsTakenAndThePlayerIsTold() {
		// 3 + 1 = 4 ingots is below 5, so all 4 remain, no mercenary appears and the player gets
		// the message.
		inventory.setItem(20, new ItemStack(Items.GOLD_INGOT, 1));
		hire();
		assertEquals(4, gold());
		assertTrue(game.level.m_45976_(Mercenary.class, game.player.m_142469_().m_82400_(100)).isEmpty());
		assertEquals("Not enough funds: a mercenary costs 5 Gold Ingot", game.player.messages.get(0).getString());
	}
}
