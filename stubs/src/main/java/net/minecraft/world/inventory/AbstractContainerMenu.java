// Stand-in for Minecraft's AbstractContainerMenu: numbered slots and the game's stack moving between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() { return menuType; }
	public Slot m_38853_(int index) { return f_38839_.get(index); }

	protected Slot m_38897_(Slot slot) {
		slot.index = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public abstract ItemStack m_7648_(Player player, int index);

	public abstract boolean m_6875_(Player player);

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int i = reverse ? end - 1 : start; stack.getMaxStackSize() > 1 && !stack.m_41619_() && i >= start && i < end; i += reverse ? -1 : 1) {
			ItemStack present = f_38839_.get(i).m_7993_();
			int max = Math.min(f_38839_.get(i).getMaxStackSize(), stack.getMaxStackSize());
			// Matches on the item alone and ignores tags, unlike Minecraft, which also needs equal
			// tags to merge.
			if (present.m_150930_(stack.m_41720_()) && present.getCount() < max) {
				int taken = Math.min(stack.getCount(), max - present.getCount());
				present.setCount(present.getCount() + taken);
				stack.m_41774_(taken);
				moved = true;
			}
		}
		for (int i = reverse ? end - 1 : start; !stack.m_41619_() && i >= start && i < end; i += reverse ? -1 : 1) {
			Slot slot = f_38839_.get(i);
			if (!slot.m_6657_() && slot.m_5857_(stack)) {
				slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize())));
				return true;
			}
		}
		return moved;
	}
}
