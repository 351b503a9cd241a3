// Stand-in for Minecraft's WrappedGoal.
package net.minecraft.world.entity.ai.goal;

/**
 * Unlike Minecraft's, this is not itself a Goal.
 */
public class WrappedGoal {
    public final int priority;
    private final Goal goal;
    public boolean running;

    public WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    public Goal m_26015_() { return goal; }
}
