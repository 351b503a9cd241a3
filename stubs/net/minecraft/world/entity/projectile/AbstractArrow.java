// Stand-in for Minecraft's AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Entity {
    public byte pierceLevel;

    public AbstractArrow(Level level) { super(level); }
    public byte m_36796_() { return pierceLevel; }
}
