// Stand-in for Minecraft's ThrownTrident.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends Projectile {
	/**
	 * The trident stack is ignored, unlike Minecraft, which keeps it.
	 */
	public ThrownTrident(Level level, LivingEntity shooter, ItemStack trident) {
		super(EntityType.TRIDENT, level, shooter);
	}
}
