/*
 * Checks that loading the mod registers the hiring block and its item, the mercenary entity with
 * its spawn egg and a 0.6 by 1.8 box, and the mercenary menu, each under the k_mercenaries
 * namespace.
 */
package dev.buildtool.mercenaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import example.Game;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test
	void theGameLoadsTheModAndItsRegistrations() throws Exception {
		Game game = Game.start();
		assertEquals("k_mercenaries", Game.modId);
		assertInstanceOf(HiringBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("k_mercenaries:hiring_block")));
		BlockItem blockItem = (BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("k_mercenaries:hiring_block"));
		// The block item must wrap the very block the mod registered, not a copy.
		assertSame(Mercenaries.HIRING_BLOCK.get(), blockItem.getBlock());
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("k_mercenaries:mercenary"));
		ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("k_mercenaries:mercenary_egg"));
		assertSame(type, egg.getType(null));
		AABB box = type.m_20615_(game.level).m_142469_();
		assertEquals(0.6, box.maxX - box.minX, 1e-6);
		assertEquals(1.8, box.maxY - box.minY, 1e-6);
		assertSame(Mercenaries.MERCENARY_MENU.get(), ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("k_mercenaries:mercenary_menu")));
	}
}
