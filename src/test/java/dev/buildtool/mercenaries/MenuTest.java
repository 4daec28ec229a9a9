/*
 * Checks the mercenary menu and the network messages sent from it: each test spawns an unowned
 * mercenary at (2.5, 0.5), sets the player's main hand through interact and reads the screen that
 * Minecraft then holds. Menu slots run 0-5 for equipment in EquipmentSlot order (M, O, F, L, C,
 * H), 6-32 for the mercenary's 27 items, 33-59 for player inventory slots 9-35 and 60-68 for
 * hotbar slots 0-8.
 */
package dev.buildtool.mercenaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.buildtool.mercenaries.packets.ActivateTask;
import dev.buildtool.mercenaries.packets.DropEquipment;
import dev.buildtool.satako.gui.Label;
import dev.buildtool.satako.gui.RadioButton;
import example.Game;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest {
	Game game;
	Mercenary mercenary;

	@BeforeEach
	void start() throws Exception {
		game = Game.start();
		mercenary = Spawning.spawn(game, Mercenaries.MERCENARY.get().m_20615_(game.level), 2.5, 0.5);
	}

	InteractionResult interact(ItemStack held) {
		game.player.m_8061_(EquipmentSlot.MAINHAND, held);
		// The player's main hand is replaced before each interaction, so the item tested is the
		// one passed in.
		return mercenary.m_7111_(game.player, mercenary.m_20182_(), InteractionHand.MAIN_HAND);
	}

	MercenaryScreen screen() {
		return (MercenaryScreen) Minecraft.m_91087_().screen;
	}

	String texts(Class<?> type) {
		// Joins the messages of all screen children of the given type, in child order, with
		// commas.
		return screen().children().stream().filter(type::isInstance).map(w -> ((AbstractWidget) w).getMessage().getString()).collect(Collectors.joining(","));
	}

	@Test
	void interactingNamesFeedsOrOpensTheMenuButNotForAnotherOwner() {
		mercenary.m_6469_(new DamageSource("generic", null, false), 5);
		assertEquals(InteractionResult.SUCCESS, interact(new ItemStack(Items.f_42656_).setHoverName(new TextComponent("Bob"))));
		assertEquals("Bob", mercenary.m_5446_().getString());
		ItemStack bread = new ItemStack(Items.BREAD, 2);
		interact(bread);
		interact(new ItemStack(Items.GOLDEN_APPLE));
		assertEquals("19.5 1 2", mercenary.m_21223_() + " " + bread.getCount() + " " + mercenary.getActiveEffects().size());
		assertNull(Minecraft.m_91087_().screen);
		mercenary.m_5634_(1);
		assertEquals(InteractionResult.SUCCESS, interact(bread));
		assertEquals(1, bread.getCount());
		assertSame(mercenary, screen().getMenu().mercenary);
		mercenary.setOwner(UUID.randomUUID());
		Minecraft.m_91087_().m_91152_(null);
		assertEquals(InteractionResult.PASS, interact(ItemStack.f_41583_));
		assertNull(Minecraft.m_91087_().screen);
	}

	@Test
	void anUnownedMercenaryShowsItsHealthAndIsClaimedByItsButton() {
		interact(ItemStack.f_41583_);
		assertEquals(0, screen().getMenu().f_38839_.size());
		assertEquals("Health: 20.0/20.0", texts(Label.class));
		Button claim = (Button) screen().children().get(1);
		assertEquals("Claim", claim.getMessage().getString());
		claim.onPress();
		assertEquals(game.player.m_142081_(), mercenary.getOwnerUUID());
		assertEquals("You claimed a mercenary", game.player.messages.get(0).getString());
		assertNull(Minecraft.m_91087_().screen);
	}

	@Test
	void anOwnedMercenarysSlotsAreItsEquipmentItsItemsAndThePlayersInventory() {
		mercenary.setOwner(game.player.m_142081_());
		interact(ItemStack.f_41583_);
		MercenaryMenu menu = screen().getMenu();
		// 6 equipment, 27 items and 36 player slots give 69.
		assertEquals(6 + 27 + 36, menu.f_38839_.size());
		assertEquals("Health: 20.0/20.0,M,O,F,L,C,H", texts(Label.class));
		// Slot 5 is the head slot, slot 32 = 6 + 26 is the last item slot, and slot 33 is player
		// inventory slot 9.
		menu.m_38853_(5).set(new ItemStack(Items.IRON_HELMET));
		menu.m_38853_(32).set(new ItemStack(Items.BREAD));
		menu.m_38853_(33).set(new ItemStack(Items.f_42412_));
		assertEquals("1 minecraft:iron_helmet 1 minecraft:bread 1 minecraft:arrow", mercenary.m_6844_(EquipmentSlot.HEAD) + " " + mercenary.miscItems.getStackInSlot(26) + " " + game.player.m_150109_().getItem(9));
	}

	@Test
	void shiftClickMovesGearToItsSlotsTheRestToTheItemsAndBackToThePlayer() {
		mercenary.setOwner(game.player.m_142081_());
		interact(ItemStack.f_41583_);
		MercenaryMenu menu = (MercenaryMenu) game.player.containerMenu;
		List<Item> items = List.of(Items.IRON_PICKAXE, Items.SHIELD, Items.IRON_BOOTS, Items.IRON_LEGGINGS, Items.IRON_CHESTPLATE, Items.IRON_HELMET, Items.BREAD);
		for (int i = 0; i < items.size(); i++) {
			game.player.m_150109_().setItem(i, new ItemStack(items.get(i)));
			// Hotbar slot i is menu slot 60 + i. The items are listed in EquipmentSlot order, so
			// each piece of gear lands in its own slot and the bread goes to item slot 0.
			menu.m_7648_(game.player, 60 + i);
		}
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			assertSame(items.get(slot.ordinal()), mercenary.m_6844_(slot).m_41720_());
		}
		assertSame(Items.BREAD, mercenary.miscItems.getStackInSlot(0).m_41720_());
		// Menu slot 2 holds the boots; they go to player inventory slot 9, the first main slot,
		// and leave the feet slot empty.
		menu.m_7648_(game.player, 2);
		assertSame(Items.IRON_BOOTS, game.player.m_150109_().getItem(9).m_41720_());
		assertEquals(true, mercenary.m_6844_(EquipmentSlot.FEET).m_41619_());
	}

	@Test
	void shiftClickLeavesWhatThePlayerCannotTakeInItsSlot() {
		mercenary.setOwner(game.player.m_142081_());
		interact(ItemStack.f_41583_);
		// Every player slot is full of arrows except slot 0, which has 60 and room for 4.
		for (int i = 0; i < 36; i++) {
			game.player.m_150109_().setItem(i, new ItemStack(Items.f_42412_, i == 0 ? 60 : 64));
		}
		mercenary.miscItems.setStackInSlot(0, new ItemStack(Items.f_42412_, 10));
		mercenary.miscItems.setStackInSlot(1, new ItemStack(Items.f_42412_));
		// Menu slot 6 is item slot 0 with 10 arrows; 4 fit, so 6 stay there and item slot 1 is
		// left alone.
		game.player.containerMenu.m_7648_(game.player, 6);
		assertEquals("6 1 64", mercenary.miscItems.getStackInSlot(0).getCount() + " " + mercenary.miscItems.getStackInSlot(1).getCount() + " " + game.player.m_150109_().getItem(0).getCount());
	}

	@Test
	void aTaskButtonSelectsItselfAloneAndSetsTheTask() {
		mercenary.setOwner(game.player.m_142081_());
		mercenary.setCurrentTask("follow_owner");
		interact(ItemStack.f_41583_);
		// Six radio buttons; with task "follow_owner" only the second is selected, and pressing
		// the sixth selects only it and sets "guard".
		assertEquals("No task,Follow me,Protect me,Assist me,Protect and assist me,Guard this position", texts(RadioButton.class));
		List<RadioButton> buttons = screen().children().stream().filter(RadioButton.class::isInstance).map(RadioButton.class::cast).toList();
		assertEquals("[false, true, false, false, false, false]", buttons.stream().map(b -> b.selected).toList().toString());
		buttons.get(5).onPress();
		assertEquals("[false, false, false, false, false, true]", buttons.stream().map(b -> b.selected).toList().toString());
		assertEquals("guard", mercenary.getCurrentTask());
	}

	@Test
	void dropEquipmentDropsACopyOfTheSlotAndEmptiesIt() {
		mercenary.setOwner(game.player.m_142081_());
		mercenary.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
		// The empty head slot is dropped as well, and the only item entity checked is the
		// chestplate, which waits 40 ticks before it can be picked up.
		Mercenaries.CHANNEL.sendToServer(new DropEquipment(mercenary.m_142049_(), EquipmentSlot.CHEST));
		Mercenaries.CHANNEL.sendToServer(new DropEquipment(mercenary.m_142049_(), EquipmentSlot.HEAD));
		assertEquals(true, mercenary.m_6844_(EquipmentSlot.CHEST).m_41619_());
		ItemEntity dropped = game.level.m_45976_(ItemEntity.class, mercenary.m_142469_()).get(0);
		assertEquals("1 minecraft:iron_chestplate 40", dropped.getItem() + " " + dropped.pickupDelay);
	}

	@Test
	void messagesForAnotherPlayersMercenaryChangeNothing() {
		UUID other = UUID.randomUUID();
		mercenary.setOwner(other);
		mercenary.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
		// For a mercenary owned by someone else, claim, drop and task messages leave owner, chest
		// and task as they were.
		Mercenaries.CHANNEL.sendToServer(new ClaimMercenary(mercenary.m_142049_()));
		Mercenaries.CHANNEL.sendToServer(new DropEquipment(mercenary.m_142049_(), EquipmentSlot.CHEST));
		Mercenaries.CHANNEL.sendToServer(new ActivateTask("guard", mercenary.m_142049_()));
		assertEquals(other + " 1 minecraft:iron_chestplate none", mercenary.getOwnerUUID() + " " + mercenary.m_6844_(EquipmentSlot.CHEST) + " " + mercenary.getCurrentTask());
	}
}
