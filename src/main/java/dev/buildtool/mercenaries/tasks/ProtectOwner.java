/*
 * Goal that runs while the current task is Tasks.PROTECT.id. m_8056_ keeps the last nearby player
 * whose m_142081_ matches getOwner().get(). Each tick it targets whatever the owner's m_142581_
 * returns, unless that is null or the mercenary itself. Otherwise it clears the target and stays
 * within reach of the owner. m_8041_ clears both owner and target.
 */
package dev.buildtool.mercenaries.tasks;

import dev.buildtool.mercenaries.Mercenary;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class ProtectOwner extends Goal {

	protected Mercenary mercenary;
	protected Player owner;
	
	public ProtectOwner(Mercenary mercenary) {
		this.mercenary = mercenary;
	}
	
	@Override
	public boolean m_8036_() {
		return this.mercenary.getCurrentTask().equals(Tasks.PROTECT.id);
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
		this.mercenary.f_19853_.m_6443_(Player.class, new AABB(mercenary.m_142538_()).m_82400_(mercenary.getRange()), p -> !p.m_5833_() && mercenary.getOwner().get().equals(p.m_142081_())).forEach(p -> owner = p);
	}
	
	@Override
	public void m_8037_() {
		super.m_8037_();
		if(owner != null) {
			LivingEntity target = owner.m_142581_();
			// There is no m_6084_ check on this branch, so any non-null entity other than the
			// mercenary becomes the target.
			if(target != null && target != mercenary) {
				mercenary.m_6710_(target);
			} else {
				mercenary.m_6710_(null);
				// For example, 17 teleports, 5 calls m_5624_, and exactly 4 calls m_26573_, since
				// the test is strictly greater than 4.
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
	
	@Override
	public void m_8041_() {
		super.m_8041_();
		owner = null;
		mercenary.m_6710_(null);
	}
	
}
