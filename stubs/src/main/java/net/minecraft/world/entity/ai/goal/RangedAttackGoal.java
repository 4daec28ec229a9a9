// Stand-in for Minecraft's RangedAttackGoal: runs while the target lives and shoots when its interval has passed within its radius.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
	private final Mob mob;
	private final RangedAttackMob rangedAttackMob;
	private final double speedModifier;
	private final int attackIntervalMin, attackIntervalMax;
	private final float attackRadius;
	private int attackTime;

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
		this(mob, speedModifier, attackInterval, attackInterval, attackRadius);
	}

	public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
		this.mob = (Mob) mob;
		this.rangedAttackMob = mob;
		this.speedModifier = speedModifier;
		this.attackIntervalMin = attackIntervalMin;
		this.attackIntervalMax = attackIntervalMax;
		this.attackRadius = attackRadius;
		m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_(); }

	@Override
	public void m_8056_() { attackTime = attackIntervalMin; }

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		boolean inRange = mob.m_20280_(target) <= attackRadius * attackRadius;
		if (inRange) {
			mob.m_21573_().m_26573_();
		} else {
			mob.m_21573_().m_5624_(target, speedModifier);
		}
		if (--attackTime <= 0 && inRange) {
			// Power is fixed at 1 and sight is not needed; Minecraft scales power with distance,
			// clamped 0.1 to 1.
			rangedAttackMob.m_6504_(target, 1);
			// Minecraft derives the next delay from distance, not at random.
			attackTime = attackIntervalMin + mob.m_21187_().nextInt(attackIntervalMax - attackIntervalMin + 1);
		}
	}
}
