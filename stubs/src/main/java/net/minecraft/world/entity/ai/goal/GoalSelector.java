// Stand-in for Minecraft's GoalSelector: starts, stops and ticks goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private final List<WrappedGoal> goals = new ArrayList<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		goals.add(new WrappedGoal(priority, goal));
		goals.sort(Comparator.comparingInt(wrapped -> wrapped.priority));
	}

	public void tick() {
		for (WrappedGoal wrapped : goals) {
			if (wrapped.running && !wrapped.goal.m_8045_()) {
				stop(wrapped);
			}
		}
		for (WrappedGoal wrapped : goals) {
			// No interruptible check: Minecraft replaces a locked goal only if it is interruptible
			// and the newcomer has a lower priority number.
			if (!wrapped.running && wrapped.goal.flags.stream().allMatch(flag -> !lockedFlags.containsKey(flag) || lockedFlags.get(flag).priority > wrapped.priority) && wrapped.goal.m_8036_()) {
				for (Goal.Flag flag : wrapped.goal.flags) {
					if (lockedFlags.containsKey(flag)) {
						stop(lockedFlags.get(flag));
					}
					lockedFlags.put(flag, wrapped);
				}
				wrapped.running = true;
				wrapped.goal.m_8056_();
			}
		}
		goals.stream().filter(wrapped -> wrapped.running).forEach(wrapped -> wrapped.goal.m_8037_());
	}

	public List<Goal> getRunningGoals() {
		return goals.stream().filter(wrapped -> wrapped.running).map(wrapped -> wrapped.goal).toList();
	}

	private void stop(WrappedGoal wrapped) {
		wrapped.running = false;
		wrapped.goal.m_8041_();
		lockedFlags.values().removeIf(holder -> holder == wrapped);
	}

	private static final class WrappedGoal {
		private final int priority;
		private final Goal goal;
		private boolean running;

		private WrappedGoal(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
