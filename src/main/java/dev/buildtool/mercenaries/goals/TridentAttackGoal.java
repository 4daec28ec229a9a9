/*
 * Vanilla ranged attack that may start only while the mob holds a trident in either hand. On
 * start, the mob turns aggressive and begins using its main-hand item; on stop, the item use ends
 * and the aggressive flag is cleared. The rangedMob passed in must also be a Mob, since both
 * constructors cast it.
 */
package dev.buildtool.mercenaries.goals;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.TridentItem;

public class TridentAttackGoal extends RangedAttackGoal {
    protected Mob mob;

    public TridentAttackGoal(RangedAttackMob rangedMob, double speed, int attackInterval, float attackRadius) {
        super(rangedMob, speed, attackInterval, attackRadius);
        this.mob = (Mob) rangedMob;
    }

    public TridentAttackGoal(RangedAttackMob rangedMob, double speed, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        super(rangedMob, speed, attackIntervalMin, attackIntervalMax, attackRadius);
        this.mob = (Mob) rangedMob;
    }

    @Override
    public boolean m_8036_() {
        return super.m_8036_() && this.mob.m_21093_(itemStack -> itemStack.m_41720_() instanceof TridentItem);
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        this.mob.m_21561_(true);
        // The main hand is used even when the trident is held in the off hand.
        this.mob.m_6672_(InteractionHand.MAIN_HAND);
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.mob.m_5810_();
        this.mob.m_21561_(false);
    }
}
