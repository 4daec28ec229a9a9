/*
 * Crossbow attack driven by a four-step cycle held in crossbowState: uncharged, charging, charged,
 * then ready to attack. Each tick the mob moves toward the target while it is out of range or seen
 * for fewer than 5 ticks, but only if no post-charge delay is running. Paths are refreshed after a
 * random delay from PATHFINDING_DELAY_RANGE. Charging begins only while standing still, and after
 * a full charge the mob waits 20 ticks and fires once the target is visible. Stopping also clears
 * the mob's target.
 */
package dev.buildtool.mercenaries.goals;

import java.util.EnumSet;

import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

public class CrossbowAttackGoal<T extends Mob & RangedAttackMob & CrossbowAttackMob> extends Goal {
    public static final UniformInt PATHFINDING_DELAY_RANGE = TimeUtil.m_145020_(1, 2);
    private final T mob;
    private CrossbowState crossbowState = CrossbowState.UNCHARGED;
    private final double speedModifier;
    private final float attackRadiusSqr;
    private int seeTime;
    private int attackDelay;
    private int updatePathDelay;

    public CrossbowAttackGoal(T rangedMob, double speed, float attackRadius) {
        this.mob = rangedMob;
        this.speedModifier = speed;
        this.attackRadiusSqr = attackRadius * attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return isValidTarget() && isHoldingCrossbow();
    }

    private boolean isHoldingCrossbow() {
        return mob.m_21093_(stack -> stack.m_41720_() instanceof CrossbowItem);
    }

    @Override
    public boolean m_8045_() {
        // Given the start check's own terms, this holds exactly while the target is alive and a
        // crossbow is held.
        return isValidTarget() && (this.m_8036_() || !mob.m_21573_().m_26571_()) && isHoldingCrossbow();
    }

    private boolean isValidTarget() {
        return mob.m_5448_() != null && mob.m_5448_().m_6084_();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        mob.m_21561_(false);
        mob.m_6710_(null);
        this.seeTime = 0;
        // If the goal stops mid-charge, the item use ends, the charging flag is cleared and the
        // stack in use is marked uncharged.
        if (mob.m_6117_()) {
            mob.m_5810_();
            mob.m_6136_(false);
            CrossbowItem.m_40884_(mob.m_21211_(), false);
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();

        if (target != null) {
            boolean canSee = mob.m_21574_().m_148306_(target);
            boolean wasSeeing = seeTime > 0;

            if (canSee != wasSeeing) {
                this.seeTime = 0;
            }

            if (canSee) {
                ++seeTime;
            } else {
                --seeTime;
            }

            double distSqr = mob.m_20280_(target);
            // No movement while attackDelay is nonzero, so the mob stands still between finishing
            // a charge and firing.
            boolean shouldMove = (distSqr > this.attackRadiusSqr || this.seeTime < 5) && this.attackDelay == 0;

            if (shouldMove) {
                --updatePathDelay;
                if (this.updatePathDelay <= 0) {
                    // The mob runs at full speed only while uncharged, and at half speed in every
                    // other state.
                    mob.m_21573_().m_5624_(target, this.canRun() ? this.speedModifier : this.speedModifier * 0.5D);
                    updatePathDelay = PATHFINDING_DELAY_RANGE.m_142270_(mob.m_21187_());
                }
            } else {
                this.updatePathDelay = 0;
                mob.m_21573_().m_26573_();
            }

            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            if (crossbowState == CrossbowState.UNCHARGED) {
                if (!shouldMove) {
                    // The item use starts in whichever hand holds the crossbow.
                    mob.m_6672_(ProjectileUtil.getWeaponHoldingHand(mob, item -> item instanceof CrossbowItem));
                    crossbowState = CrossbowState.CHARGING;
                    mob.m_6136_(true);
                }
            } else if (crossbowState == CrossbowState.CHARGING) {
                // If the item use ended early, the state falls back to UNCHARGED, yet the charge
                // check below still runs this tick.
                if (!mob.m_6117_()) {
                    crossbowState = CrossbowState.UNCHARGED;
                }

                int chargeTicks = mob.m_21252_();
                ItemStack crossbowStack = mob.m_21211_();
                // Once the charge ticks reach the crossbow's charge duration, the use is released
                // and the mob waits 20 ticks in CHARGED before it may fire.
                if (chargeTicks >= CrossbowItem.m_40939_(crossbowStack)) {
                    mob.m_21253_();
                    crossbowState = CrossbowState.CHARGED;
                    this.attackDelay = 20;
                    mob.m_6136_(false);
                }
            } else if (crossbowState == CrossbowState.CHARGED) {
                --this.attackDelay;
                if (this.attackDelay == 0) {
                    crossbowState = CrossbowState.READY_TO_ATTACK;
                }
            } else if (crossbowState == CrossbowState.READY_TO_ATTACK && canSee) {
                mob.m_6504_(target, 1.0F);
                ItemStack crossbow = mob.m_21120_(ProjectileUtil.getWeaponHoldingHand(mob, item -> item instanceof CrossbowItem));

                // After firing with power 1.0, the crossbow in the crossbow hand is marked
                // uncharged and the cycle starts over.
                CrossbowItem.m_40884_(crossbow, false);
                this.crossbowState = CrossbowState.UNCHARGED;
            }
        }

    }

    private boolean canRun() {
        return this.crossbowState == CrossbowState.UNCHARGED;
    }

    enum CrossbowState {
        UNCHARGED,
        CHARGING,
        CHARGED,
        READY_TO_ATTACK;
    }
}
