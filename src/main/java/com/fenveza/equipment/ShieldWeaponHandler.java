/*
 * Puts a new Items.f_42740_ stack in a zombie's offhand. It first rolls ENCHANTED_SHIELD_CHANCE
 * and, on success, lets applyEnchantment add exactly one enchantment chosen by the configured
 * weights.
 */
package com.fenveza.equipment;

import com.fenveza.config.FenveZaConfig;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

public class ShieldWeaponHandler {
    
    public static void applyShield(Zombie zombie, RandomSource random) {
        ItemStack shieldStack = new ItemStack(Items.f_42740_);
        
        // Enchantment chance
        if (random.m_188500_() * 100.0 < FenveZaConfig.ENCHANTED_SHIELD_CHANCE.get()) {
            applyEnchantment(shieldStack, random);
        }
        
        zombie.m_8061_(EquipmentSlot.OFFHAND, shieldStack);
        // Drop chance for the offhand shield
        zombie.m_21409_(EquipmentSlot.OFFHAND, 0.085F);
    }

    public static void applyEnchantment(ItemStack shieldStack, RandomSource random) {
        int unbreaking1Weight = FenveZaConfig.UNBREAKING_1_WEIGHT.get();
        int unbreaking2Weight = FenveZaConfig.UNBREAKING_2_WEIGHT.get();
        int unbreaking3Weight = FenveZaConfig.UNBREAKING_3_WEIGHT.get();
        int mendingWeight = FenveZaConfig.MENDING_WEIGHT.get();
        
        int totalWeight = unbreaking1Weight + unbreaking2Weight + unbreaking3Weight + mendingWeight;
        // When all weights are 0 the stack stays unenchanted, and m_188503_ is never called with
        // 0.
        if (totalWeight <= 0) return;
        
        // The weights form cumulative bands. With 25 each, 0–24 gives f_44986_ level 1, 25–49
        // level 2, 50–74 level 3, and 75–99 falls through to f_44962_. A zero weight makes its
        // band empty.
        int select = random.m_188503_(totalWeight);
        if (select < unbreaking1Weight) {
            shieldStack.m_41663_(Enchantments.f_44986_, 1);
        } else if (select < unbreaking1Weight + unbreaking2Weight) {
            shieldStack.m_41663_(Enchantments.f_44986_, 2);
        } else if (select < unbreaking1Weight + unbreaking2Weight + unbreaking3Weight) {
            shieldStack.m_41663_(Enchantments.f_44986_, 3);
        } else {
            shieldStack.m_41663_(Enchantments.f_44962_, 1);
        }
    }
}
