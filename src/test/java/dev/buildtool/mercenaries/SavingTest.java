/*
 * Checks what a mercenary keeps through saving and loading, how its renderer picks a texture per
 * variant, and that the JEI plugin keeps its overlay clear of the mercenary screen. Each test
 * starts a fresh Game and a mercenary at (2.5, 0.5) with task "guard" and the player as owner.
 */
package dev.buildtool.mercenaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import dev.buildtool.mercenaries.compatibility.jei.JEIHider;
import example.Game;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SavingTest {
	Game game;
	Mercenary mercenary;

	@BeforeEach
	void start() throws Exception {
		game = Game.start();
		mercenary = Spawning.mercenary(game, 2.5, 0.5, "guard");
	}

	@Test
	void aMercenaryIsLoadedWithTheOwnerAppearanceItemsAndTaskItWasSavedWith() {
		mercenary.setVariant(7);
		mercenary.miscItems.setStackInSlot(4, new ItemStack(Items.BREAD, 3));
		CompoundTag tag = new CompoundTag();
		// The tag is written from one mercenary and read into a newly made one, so every value
		// compared must have come through the tag.
		mercenary.m_7380_(tag);
		Mercenary loaded = Mercenaries.MERCENARY.get().m_20615_(game.level);
		loaded.m_7378_(tag);
		assertEquals(game.player.m_142081_() + " 7 3 minecraft:bread guard", loaded.getOwnerUUID() + " " + loaded.getVariant() + " " + loaded.miscItems.getStackInSlot(4) + " " + loaded.getCurrentTask());
		loaded = Mercenaries.MERCENARY.get().m_20615_(game.level);
		// A tag with nothing in it leaves the owner null and the task "none".
		loaded.m_7378_(new CompoundTag());
		assertEquals("null none", loaded.getOwnerUUID() + " " + loaded.getCurrentTask());
	}

	@Test
	void theRendererDrawsTheHumanoidModelWithArmourAndTheTextureOfTheAppearance() {
		MercenaryRenderer renderer = (MercenaryRenderer) Game.renderers.get(Mercenaries.MERCENARY.get());
		assertInstanceOf(HumanoidModel.class, renderer.getModel());
		assertInstanceOf(HumanoidArmorLayer.class, renderer.layers.get(0));
		StringBuilder textures = new StringBuilder();
		// Variants 0-12 each map to a texture whose file must exist under assets/k_mercenaries on
		// the class path.
		for (int variant = 0; variant < 13; variant++) {
			mercenary.setVariant(variant);
			String texture = renderer.m_5478_(mercenary).toString();
			textures.append(texture.substring(texture.lastIndexOf('/') + 1)).append(' ');
			// Dropping the "k_mercenaries:" prefix turns the location into the resource path, for
			// example textures/entity/male1.png.
			assertNotNull(getClass().getResource("/assets/k_mercenaries/" + texture.substring("k_mercenaries:".length())));
		}
		assertEquals("male1.png male2.png male3.png male4.png male5.png male6.png female1.png female2.png female3.png female4.png female5.png female6.png female7.png ", textures.toString());
	}

	@Test
	void jeiFindsThePluginThatKeepsItsOverlayOutOfTheMercenaryScreen() {
		// The plugin registered itself as the handler for MercenaryScreen, so the handler is also
		// the plugin.
		JEIHider plugin = (JEIHider) Game.jeiHandlers.get(MercenaryScreen.class);
		assertEquals("k_mercenaries:jei", plugin.getPluginUid().toString());
		mercenary.m_7111_(game.player, mercenary.m_20182_(), InteractionHand.MAIN_HAND);
		MercenaryScreen screen = (MercenaryScreen) Minecraft.m_91087_().screen;
		// One extra area, the rectangle (125, 0, 427, 240), must be reported for the open screen.
		assertEquals(List.of(new Rect2i(125, 0, 427, 240)), plugin.getGuiExtraAreas(screen));
	}
}
