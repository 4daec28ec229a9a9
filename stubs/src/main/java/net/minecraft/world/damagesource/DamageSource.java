// Stand-in for Minecraft's DamageSource: the cause of a hurt and its attacker.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
	private final Entity entity;
	private final boolean fire;

	/**
	 * msgId is dropped here; Minecraft's DamageSource keeps it as its message id.
	 */
	public DamageSource(String msgId, Entity entity, boolean fire) {
		this.entity = entity;
		this.fire = fire;
	}

	public static DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, false); }

	public static DamageSource playerAttack(Player player) {
		return new DamageSource("player", player, false);
	}

	public Entity m_7639_() { return entity; }
	public boolean m_19384_() { return fire; }
}
