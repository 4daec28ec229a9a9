// Stand-in for Minecraft's EnchantmentHelper: nothing is enchanted here.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static boolean m_44920_(ItemStack stack) { return false; }
}
