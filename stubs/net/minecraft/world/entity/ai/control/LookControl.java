// Stand-in for Minecraft's LookControl; it turns the mob at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Ignores maxYaw and maxPitch, Minecraft's per-tick turn caps.
     */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        double dx = entity.x - mob.x, dy = entity.y - mob.y, dz = entity.z - mob.z;
        mob.yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        mob.pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }
}
