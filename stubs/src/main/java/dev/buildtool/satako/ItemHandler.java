// Stand-in for the Satako library's ItemHandler, written from this mod's calls.
package dev.buildtool.satako;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class ItemHandler extends ItemStackHandler {
	public ItemHandler(int size) { super(size); }
	public List<ItemStack> getItems() { return stacks; }
}
