// Stand-in for Minecraft's HurtByTargetGoal: a new attacker that lives becomes the target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private int timestamp = -1;

	/**
	 * The toIgnoreDamage classes are dropped here, unlike Minecraft, where attackers of those
	 * types are skipped.
	 */
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob);
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = f_26135_.m_142581_();
		return attacker != null && attacker.m_6084_() && f_26135_.getLastHurtByMobTimestamp() != timestamp;
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26135_.m_142581_());
		timestamp = f_26135_.getLastHurtByMobTimestamp();
	}

	protected void m_26047_() {
	}
}
