// Stand-in for Forge's ItemStackHandler: slots of stacks, saved to NBT and read back.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected final List<ItemStack> stacks;

	public ItemStackHandler(int size) {
		stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
	}

	@Override
	public int getSlots() { return stacks.size(); }

	@Override
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

	@Override
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		for (int slot = 0; slot < stacks.size(); slot++) {
			if (!stacks.get(slot).m_41619_()) {
				// Each stack is keyed by its slot number as text, not Forge's Items list with Slot
				// and Size entries.
				tag.m_128365_(String.valueOf(slot), stacks.get(slot).save(new CompoundTag()));
			}
		}
		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		for (String slot : tag.getAllKeys()) {
			stacks.set(Integer.parseInt(slot), ItemStack.of(tag.m_128469_(slot)));
		}
	}
}
