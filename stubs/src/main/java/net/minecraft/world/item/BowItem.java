// Stand-in for Minecraft's BowItem.
package net.minecraft.world.item;

public class BowItem extends ProjectileWeaponItem {
	public BowItem(Properties properties) { super(properties); }

	public static float m_40661_(int ticks) {
		float power = ticks / 20.0F;
		return Math.min((power * power + power * 2.0F) / 3.0F, 1.0F);
	}
}
