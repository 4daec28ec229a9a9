/*
 * Retaliation targeting that ignores the mob's last attacker whenever the filter accepts it, with
 * a null filter leaving the decision to the vanilla check. On start, it also hands the attacker as
 * target to nearby mobs of this mob's runtime class.
 */
package dev.buildtool.mercenaries.goals;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.phys.AABB;

public class RevengeGoal extends HurtByTargetGoal {
    protected Predicate<LivingEntity> filter;
	
    public RevengeGoal(PathfinderMob mob, Predicate<LivingEntity> dontTouch, Class<?>... alertClasses) {
        super(mob, alertClasses);
        this.filter = dontTouch;
    }

    public boolean m_8036_() {
        if (this.filter != null && this.f_26135_.m_142581_() != null && this.filter.test(this.f_26135_.m_142581_())) {
            return false;
        } else {
            return super.m_8036_();
        }
    }

    protected void m_26047_() {
        super.m_26047_();
        // The box is built from the mob's position grown by m_7623_ on x and z and by 10 on y.
        AABB aabb = AABB.m_82333_(this.f_26135_.m_20182_()).m_82377_(this.m_7623_(), 10.0D, this.m_7623_());
        List<? extends Mob> list = this.f_26135_.f_19853_.m_45976_(this.f_26135_.getClass(), aabb);

        // Only mobs without a current target are given the attacker, so the search never replaces
        // a target a mob already has.
        list.forEach((other) -> {
            if (other.m_5448_() == null) {
                other.m_6710_(this.f_26135_.m_142581_());
            }
        });
    }
}
