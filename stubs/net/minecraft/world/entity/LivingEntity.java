// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private InteractionHand usedHand;
    public LivingEntity lastHurtBy;
    public Vec3 motion = new Vec3(0, 0, 0);

    public LivingEntity(Level level) { super(level); }
    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public boolean m_6117_() { return usedHand != null; }
    /**
     * Sets any hand; Minecraft skips an empty stack, or one already in use.
     */
    public void m_6672_(InteractionHand hand) { usedHand = hand; }
    public InteractionHand m_7655_() { return usedHand; }
    public void m_5810_() { usedHand = null; }
    public LivingEntity m_21188_() { return lastHurtBy; }
    public void m_21166_(EquipmentSlot slot) { m_9236_().record(getClass().getSimpleName() + "'s " + slot + " item broke"); }

    /**
     * Ignores knockback resistance and the lift on ground.
     */
    public void m_147240_(double strength, double x, double z) {
        Vec3 push = new Vec3(x, 0, z).m_82541_();
        motion = new Vec3(motion.f_82479_ / 2 - push.f_82479_ * strength, motion.f_82480_ / 2, motion.f_82481_ / 2 - push.f_82481_ * strength);
    }
}
