/*
 * Goal that runs while the current task is Tasks.GUARD_POSITION.id and records m_142538_() as
 * guarded when it starts. Whenever the mercenary has no target, or its target fails m_6084_, it
 * gathers living entities within getRange() of that position and attacks one at random. With none
 * found, it walks back to guarded. m_8041_ drops the position and the target.
 */
package dev.buildtool.mercenaries.tasks;

import dev.buildtool.mercenaries.Mercenary;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class GuardPosition extends Goal {

	protected Mercenary mercenary;
	protected BlockPos guarded;
	
	public GuardPosition(Mercenary mercenary) {
		this.mercenary = mercenary;
	}
	
	@Override
	public boolean m_8036_() {
		return this.mercenary.getCurrentTask().equals(Tasks.GUARD_POSITION.id);
	}
	
	@Override
	public void m_8056_() {
		super.m_8056_();
		guarded = mercenary.m_142538_();
	}
	
	@Override
	public void m_8037_() {
		super.m_8037_();
		LivingEntity target = mercenary.m_5448_();
		if(target == null || !target.m_6084_()) {
			// Entities qualify only if m_142582_ accepts them and their type's m_20674_ category
			// has m_21609_ false.
			List<LivingEntity> list = mercenary.f_19853_.m_6443_(LivingEntity.class, new AABB(guarded).m_82400_(mercenary.getRange()), e -> mercenary.m_142582_(e) && !e.m_6095_().m_20674_().m_21609_());
			if(!list.isEmpty()) {
				// nextInt(size) gives an index from 0 to size minus 1, so a list of 3 picks index
				// 0, 1 or 2; the emptiness check above keeps nextInt from getting 0, which throws.
				mercenary.m_6710_(list.get(mercenary.m_21187_().nextInt(list.size())));
			} else {
				// Adds 0.5 to the first and third coordinates, so 10 becomes 10.5, while the
				// second stays whole.
				mercenary.m_21573_().m_26519_(guarded.m_123341_() + 0.5, guarded.m_123342_(), guarded.m_123343_() + 0.5, 1D);
			}
		}
	}
	
	@Override
	public void m_8041_() {
		super.m_8041_();
		guarded = null;
		mercenary.m_6710_(null);
	}
	
}
