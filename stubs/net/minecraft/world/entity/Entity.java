// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    public double x, y, z;
    public float yaw, pitch;
    public boolean alive = true;

    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20280_(Entity e) { Vec3 d = e.m_20182_().m_82546_(m_20182_()); return d.m_82526_(d); }
    public boolean m_6084_() { return alive; }

    /**
     * Ignores partialTick and uses the current rotation, where Minecraft interpolates from the
     * previous tick's rotation.
     */
    public Vec3 m_20252_(float partialTick) {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vec3(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
