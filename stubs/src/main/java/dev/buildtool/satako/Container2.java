// Stand-in for the Satako library's Container2, written from this mod's calls.
package dev.buildtool.satako;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class Container2 extends AbstractContainerMenu {
	protected Container2(MenuType<?> type, int id) { super(type, id); }

	// The 27 main slots in three rows, then the 9 hotbar slots below them.
	protected void addPlayerInventory(Player player, int x, int y) {
		for (int slot = 9; slot < 36; slot++) {
			m_38897_(new Slot(player.m_150109_(), slot, x + slot % 9 * 18, y + (slot / 9 - 1) * 18));
		}
		for (int slot = 0; slot < 9; slot++) {
			m_38897_(new Slot(player.m_150109_(), slot, x + slot * 18, y + 58));
		}
	}

	@Override
	public boolean m_6875_(Player player) { return true; }

	@Override
	public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
