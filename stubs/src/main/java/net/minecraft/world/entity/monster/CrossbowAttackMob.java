// Stand-in for Minecraft's CrossbowAttackMob.
package net.minecraft.world.entity.monster;

import com.mojang.math.Vector3f;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public interface CrossbowAttackMob extends RangedAttackMob {
	void m_6136_(boolean charging);

	void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle);

	void m_5847_();

	/**
	 * Ignores angle and target, unlike Minecraft, which rotates the direction by angle.
	 */
	default Vector3f m_32332_(LivingEntity target, Vec3 direction, float angle) {
		return new Vector3f((float) direction.x, (float) direction.y, (float) direction.z);
	}
}
