/*
 * Avoidance goal that runs only when the vanilla avoid check passes and the supplied predicate
 * accepts the entity that check chose to flee from. Thanks to short-circuiting, the predicate
 * never sees an empty result.
 */
package dev.buildtool.mercenaries.goals;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;

public class Avoid<L extends LivingEntity> extends AvoidEntityGoal<L> {
    protected Predicate<L> avoidCondition;
	
    public Avoid(PathfinderMob mob, Class<L> entityClass, float maxDistance, double walkSpeed, double sprintSpeed, Predicate<L> avoidCondition) {
        super(mob, entityClass, maxDistance, walkSpeed, sprintSpeed);
        this.avoidCondition = avoidCondition;
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && avoidCondition.test(f_25016_);
    }
}
