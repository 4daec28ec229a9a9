// Stand-in for Forge's SlotItemHandler: a slot that reads and writes through an item handler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler itemHandler;
	private final int slot;

	public SlotItemHandler(IItemHandler itemHandler, int slot, int x, int y) {
		super(null, slot, x, y);
		this.itemHandler = itemHandler;
		this.slot = slot;
	}

	@Override
	public ItemStack m_7993_() { return itemHandler.getStackInSlot(slot); }

	@Override
	public void set(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(slot, stack); }
}
