// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Entity direct, causing;
    private final Set<String> tags;

    public DamageSource(Entity direct, Entity causing, String... tags) {
        this.direct = direct;
        this.causing = causing;
        this.tags = Set.of(tags);
    }

    public boolean m_269533_(String tag) { return tags.contains(tag); }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
    /**
     * Skips the fixed position that a Minecraft DamageSource may hold.
     */
    public Vec3 m_7270_() { return direct == null ? null : direct.m_20182_(); }
}
