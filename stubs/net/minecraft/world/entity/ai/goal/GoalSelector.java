// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    /**
     * Priority is kept but never read; Minecraft uses it when goals contend for flags.
     */
    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return goals; }

    // Called by the host once a game tick.
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            Goal goal = wrapped.m_26015_();
            if (wrapped.running && !goal.m_8045_()) {
                wrapped.running = false;
                goal.m_8041_();
            } else if (!wrapped.running && goal.m_8036_()) {
                wrapped.running = true;
                goal.m_8056_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) wrapped.m_26015_().m_8037_();
        }
    }
}
