// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private Item item;
    public int damage;
    public final Map<String, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this.item = item; }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public boolean m_41619_() { return item == null; }
    public Item m_41720_() { return item; }
    public void m_41663_(String enchantment, int level) { enchantments.put(enchantment, level); }

    /**
     * Ignores Unbreaking, which in Minecraft can skip points, and empties the stack before
     * onBreak; Minecraft calls onBreak first.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
        damage += amount;
        if (damage >= item.uses) {
            item = null;
            onBreak.accept(entity);
        }
    }

    public boolean canDisableShield(ItemStack shield, LivingEntity entity, LivingEntity attacker) { return item instanceof AxeItem; }

    @Override
    public String toString() { return m_41619_() ? "nothing" : item.name + (enchantments.isEmpty() ? "" : " " + enchantments); }
}
