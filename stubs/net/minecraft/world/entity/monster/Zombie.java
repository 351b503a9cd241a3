// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    /**
     * Adds no goals; Minecraft's Zombie fills its selector when built.
     */
    public Zombie(Level level) { super(level); }
}
