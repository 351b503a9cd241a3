// Stand-in for Forge's ShieldBlockEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Omits Forge's damage source and blocked-damage accessors.
 */
public class ShieldBlockEvent extends EntityEvent {
    public ShieldBlockEvent(LivingEntity entity) { super(entity); }
}
