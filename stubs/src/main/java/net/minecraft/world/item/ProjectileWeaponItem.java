// Stand-in for Minecraft's ProjectileWeaponItem: shoots arrows held in a hand.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public abstract class ProjectileWeaponItem extends Item {
	protected ProjectileWeaponItem(Properties properties) { super(properties); }
	/**
	 * Accepts only plain arrows for every weapon, unlike Minecraft, where crossbows also take
	 * fireworks.
	 */
	public Predicate<ItemStack> m_6437_() { return stack -> stack.m_150930_(Items.f_42412_); }

	public static ItemStack m_43010_(LivingEntity entity, Predicate<ItemStack> ammunition) {
		if (ammunition.test(entity.m_21120_(InteractionHand.OFF_HAND))) {
			return entity.m_21120_(InteractionHand.OFF_HAND);
		}
		return ammunition.test(entity.m_21120_(InteractionHand.MAIN_HAND)) ? entity.m_21120_(InteractionHand.MAIN_HAND) : ItemStack.f_41583_;
	}
}
