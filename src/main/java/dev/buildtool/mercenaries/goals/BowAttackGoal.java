/*
 * Bow attack for a mob that is also a RangedAttackMob. It starts when the mob has a target and
 * holds a bow, then each tick chases or strafes around the target while drawing and releasing the
 * bow. seeTime counts consecutive ticks with the target seen (positive) or unseen (negative).
 * strafingTime counts ticks spent in range, and attackTime counts down the pause after a shot.
 * Stopping resets these, clears the aggressive flag and ends item use.
 */
package dev.buildtool.mercenaries.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.BowItem;

public class BowAttackGoal<T extends Mob & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    private int attackTime = -1;
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    private int strafingTime = -1;
    
    public <M extends Monster & RangedAttackMob> BowAttackGoal(M rangedMob, double speed, int attackInterval, float attackRadius) {
        // The unchecked cast lets any Monster that is also a RangedAttackMob be passed in.
        this((T) rangedMob, speed, attackInterval, attackRadius);
    }
    
    public BowAttackGoal(T rangedMob, double speed, int attackInterval, float attackRadius) {
        mob = rangedMob;
        speedModifier = speed;
        attackIntervalMin = attackInterval;
        // The radius is stored squared so it compares directly with squared distances; radius 15
        // gives 225.
        attackRadiusSqr = attackRadius * attackRadius;
        m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public void setMinAttackInterval(int interval) {
        attackIntervalMin = interval;
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() != null && isHoldingBow();
    }

    protected boolean isHoldingBow() {
        return mob.m_21093_(stack -> stack.m_41720_() instanceof BowItem);
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        mob.m_21561_(false);
        seeTime = 0;
        attackTime = -1;
        mob.m_5810_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();

        if (target != null) {
            double distToTargetSqr = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            boolean canSee = mob.m_21574_().m_148306_(target);
            boolean wasSeeing = this.seeTime > 0;
            
            // Switching between seen and unseen restarts the count, so after 30 seen ticks, losing
            // sight gives -1 on the next tick.
            if (canSee != wasSeeing) {
                this.seeTime = 0;
            }

            if (canSee) {
                ++this.seeTime;
            } else {
                --this.seeTime;
            }

            // In range and seen for at least 20 ticks, the mob stops pathing and counts strafing
            // ticks. Otherwise it paths to the target and strafing is off at -1.
            if (!(distToTargetSqr > this.attackRadiusSqr) && this.seeTime >= 20) {
                mob.m_21573_().m_26573_();
                this.strafingTime++;
            } else {
                mob.m_21573_().m_5624_(target, this.speedModifier);
                this.strafingTime = -1;
            }

            // Every 20 strafing ticks, each direction flips independently with a 30% chance.
            if (this.strafingTime >= 20) {
                if (this.mob.m_21187_().nextFloat() < 0.3) {
                    this.strafingClockwise = !this.strafingClockwise;
                }
                if (this.mob.m_21187_().nextFloat() < 0.3) {
                    this.strafingBackwards = !this.strafingBackwards;
                }

                this.strafingTime = 0;
            }

            if (this.strafingTime > -1) {
                // Past 75% of the squared radius the mob strafes forward, and under 25% it strafes
                // backward. With radius 15 that means a squared distance above 168.75 or below
                // 56.25.
                if (distToTargetSqr > this.attackRadiusSqr * 0.75F) {
                    this.strafingBackwards = false;
                } else if (distToTargetSqr < this.attackRadiusSqr * 0.25F) {
                    this.strafingBackwards = true;
                }

                this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
                this.mob.m_21391_(target, 30.0F, 30.0F);
            } else {
                this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }

            if (this.mob.m_6117_()) {
                // Unseen for more than 60 ticks, the draw is dropped. While seen, after 20 draw
                // ticks the arrow fires with power from BowItem.m_40661_ and the cooldown is set.
                if (!canSee && this.seeTime < -60) {
                    this.mob.m_5810_();
                } else if (canSee) {
                    int chargeTicks = this.mob.m_21252_();

                    if (chargeTicks >= 20) {
                        this.mob.m_5810_();
                        this.mob.m_6504_(target, BowItem.m_40661_(chargeTicks));
                        this.attackTime = this.attackIntervalMin;
                    }
                }
            } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
                this.mob.m_6672_(ProjectileUtil.getWeaponHoldingHand(this.mob, item -> item instanceof BowItem));
            }
        }
    }
}
