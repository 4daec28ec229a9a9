// Stand-in for Minecraft's AvoidEntityGoal: moves away from the nearest entity of a class within a distance.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final PathfinderMob mob;
	protected T f_25016_;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double walkSpeedModifier;

	/**
	 * sprintSpeedModifier is ignored; Minecraft uses it within 7 blocks.
	 */
	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this.mob = mob;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		f_25016_ = mob.f_19853_.m_6443_(avoidClass, mob.m_142469_().m_82400_(maxDist), e -> e != mob && e.m_20270_(mob) <= maxDist)
				.stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob))).orElse(null);
		return f_25016_ != null;
	}

	@Override
	public void m_8056_() {
		// Targets the mirrored point, not a random spot away.
		mob.m_21573_().m_26519_(2 * mob.m_20185_() - f_25016_.m_20185_(), mob.m_20186_(), 2 * mob.m_20189_() - f_25016_.m_20189_(), walkSpeedModifier);
	}
}
