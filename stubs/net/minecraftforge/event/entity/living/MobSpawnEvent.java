// Stand-in for Forge's MobSpawnEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityEvent;

public class MobSpawnEvent extends EntityEvent {
    public MobSpawnEvent(Mob mob) { super(mob); }

    public static class FinalizeSpawn extends MobSpawnEvent {
        /**
         * Takes only the mob; Forge's constructor also takes spawn details.
         */
        public FinalizeSpawn(Mob mob) { super(mob); }
    }
}
