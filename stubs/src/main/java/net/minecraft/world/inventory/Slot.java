// Stand-in for Minecraft's Slot: one slot of a container, placed in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final Container container;
	private final int slot;
	public final int f_40220_, f_40221_;
	public int index;

	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.f_40220_ = x;
		this.f_40221_ = y;
	}

	public boolean m_5857_(ItemStack stack) { return true; }
	public boolean m_6657_() { return !m_7993_().m_41619_(); }
	public ItemStack m_7993_() { return container.getItem(slot); }
	public void set(ItemStack stack) { container.setItem(slot, stack); }
	/**
	 * Fixed at 64, unlike Minecraft, which asks the container.
	 */
	public int getMaxStackSize() { return 64; }
}
