/*
 * Goal that runs while the current task is Tasks.FOLLOW.id and keeps the mercenary near its owner.
 * On start it takes the first player in range whose m_142081_ equals getOwner().get(), or null if
 * there is none. Each tick it stops, teleports or moves by the m_20270_ value. m_8045_ also
 * requires owner to be non-null with m_6084_ true.
 */
package dev.buildtool.mercenaries.tasks;

import dev.buildtool.mercenaries.Mercenary;

import java.util.List;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Follow extends Goal {

	protected Mercenary mercenary;
	protected Player owner;
	
	public Follow(Mercenary mercenary) {
		this.mercenary = mercenary;
	}
	
	@Override
	public boolean m_8036_() {
		return this.mercenary.getCurrentTask().equals(Tasks.FOLLOW.id);
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
		List<Player> ownerlist = mercenary.f_19853_.m_6443_(Player.class, new AABB(mercenary.m_142538_()).m_82400_(mercenary.getRange()), p -> !p.m_5833_() && p.m_142081_().equals(mercenary.getOwner().get()));
		owner = ownerlist.isEmpty() ? null : ownerlist.get(0);
	}
	
	@Override
	public void m_8037_() {
		super.m_8037_();
		// the owner may not have been found nearby when the goal started
		if(owner == null)
			return;
		// Bands: under 4 stops, over 16 teleports, and 4 to 16 inclusive calls m_5624_; for
		// example 4 exactly and 16 exactly both move toward the owner.
		if(mercenary.m_20270_(owner) < 4) {
			mercenary.m_21573_().m_26573_();
		} else if(mercenary.m_20270_(owner) > 16) {
			mercenary.teleportToOwner(owner);	
		} else {
			mercenary.m_21573_().m_5624_(owner, 1);	
		}
	}
	
	@Override
	public boolean m_8045_() {
		return super.m_8045_() && owner != null && owner.m_6084_();
	}
	
}
