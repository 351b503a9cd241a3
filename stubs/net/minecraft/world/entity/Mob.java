// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    public LivingEntity target;

    public Mob(Level level) { super(level); }
    public LivingEntity m_5448_() { return target; }
    public LookControl m_21563_() { return lookControl; }
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
}
