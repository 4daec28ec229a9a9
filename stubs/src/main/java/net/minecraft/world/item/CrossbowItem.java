// Stand-in for Minecraft's CrossbowItem: charged once drawn for its charge duration with ammunition at hand.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class CrossbowItem extends ProjectileWeaponItem {
	public CrossbowItem(Properties properties) { super(properties); }

	public static void m_40884_(ItemStack stack, boolean charged) {
		stack.getOrCreateTag().m_128405_("Charged", charged ? 1 : 0);
	}

	public static int m_40939_(ItemStack stack) { return 25; }

	@Override
	public void releaseUsing(ItemStack stack, LivingEntity entity, int ticksUsed) {
		if (ticksUsed >= m_40939_(stack) && !entity.m_6298_(stack).m_41619_()) {
			m_40884_(stack, true);
		}
	}
}
