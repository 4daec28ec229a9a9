// Stand-in for the Satako library's Functions, written from this mod's calls.
package dev.buildtool.satako;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Functions {
	@SuppressWarnings("unchecked")
	public static <T> T cast(Object object) { return (T) object; }

	// Takes count of the item from any slots when the container holds that many; else takes nothing.
	public static boolean removeItems(Item item, int count, Container container) {
		int held = 0;
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			held += container.getItem(slot).m_150930_(item) ? container.getItem(slot).getCount() : 0;
		}
		if (held < count) {
			return false;
		}
		for (int slot = 0; slot < container.getContainerSize() && count > 0; slot++) {
			ItemStack stack = container.getItem(slot);
			if (stack.m_150930_(item)) {
				int taken = Math.min(count, stack.getCount());
				stack.m_41774_(taken);
				count -= taken;
			}
		}
		return true;
	}

	public static FriendlyByteBuf emptyBuffer() { return new FriendlyByteBuf(Unpooled.buffer()); }
}
