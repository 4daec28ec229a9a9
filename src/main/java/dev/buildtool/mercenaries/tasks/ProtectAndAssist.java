/*
 * Goal that runs while the current task is Tasks.PROTECT_AND_ASSIST.id. m_8056_ finds the owner
 * among nearby players. Each tick, it may choose a new target when the current one is null or
 * reports m_21224_. It tries the owner's m_21214_ entity first, then its m_142581_ entity. If
 * neither qualifies, it clears the target and closes distance to the owner. m_8041_ clears target
 * and owner.
 */
package dev.buildtool.mercenaries.tasks;

import dev.buildtool.mercenaries.Mercenary;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class ProtectAndAssist extends Goal {

	protected Mercenary mercenary;
	protected Player owner;
	
	public ProtectAndAssist(Mercenary mercenary) {
		this.mercenary = mercenary;
	}
	
	@Override
	public boolean m_8036_() {
		return this.mercenary.getCurrentTask().equals(Tasks.PROTECT_AND_ASSIST.id);
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
		this.mercenary.f_19853_.m_6443_(Player.class, new AABB(mercenary.m_142538_()).m_82400_(mercenary.getRange()), p -> !p.m_5833_() && p.m_142081_().equals(mercenary.getOwner().get())).forEach(p -> owner = p);
	}
	
	@Override
	public void m_8037_() {
		super.m_8037_();
		LivingEntity target = mercenary.m_5448_();
		// A current target that does not report m_21224_ is kept untouched, and nothing happens at
		// all while owner is null.
		if((target == null || target.m_21224_()) && owner != null) {
			target = owner.m_21214_();
			// Excludes the mercenary itself here, whereas Assist excludes the owner.
			if(target != null && target != mercenary && target.m_6084_()) {
				mercenary.m_6710_(target);
			} else {
				// Fallback target, which only needs to be non-null with m_6084_ true; the
				// mercenary is not excluded on this branch.
				target = owner.m_142581_();
				if(target != null && target.m_6084_()) {
					mercenary.m_6710_(target);
				} else {
					mercenary.m_6710_(null);
					// Same bands as the other owner goals: above 16 teleports, above 4 moves with
					// argument 1, and 4 or less stops.
					if(mercenary.m_20270_(owner) > 16) {
						mercenary.teleportToOwner(owner);
					} else if(mercenary.m_20270_(owner) > 4) {
						mercenary.m_21573_().m_5624_(owner, 1);
					} else {
						mercenary.m_21573_().m_26573_();
					}
				}
			}
		}
	}
	
	@Override
	public void m_8041_() {
		super.m_8041_();
		mercenary.m_6710_(null);
		owner = null;
	}
	
}
