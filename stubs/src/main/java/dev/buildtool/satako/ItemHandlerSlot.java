// Stand-in for the Satako library's ItemHandlerSlot, written from this mod's calls.
package dev.buildtool.satako;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ItemHandlerSlot extends SlotItemHandler {
	public ItemHandlerSlot(IItemHandler itemHandler, int index, int x, int y) {
		super(itemHandler, index, x, y);
	}

	public ItemHandlerSlot setColor(IntegerColor color) { return this; }
}
