/*
 * Gives zombie-family mobs a configurable chance to spawn with a shield by hooking Forge's
 * finalize-spawn event. A flag in each zombie's persistent data ensures it is rolled at most once.
 * The chance comes from a config value chosen by the zombie's variant, and the equipping itself is
 * handed to ShieldWeaponHandler. A separate weighted picker turns four config weights into one
 * enchantment and level for a shield stack.
 */
package com.fenveza.event;

import com.fenveza.config.FenveZaConfig;
import com.fenveza.equipment.ShieldWeaponHandler;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fenveza", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZombieSpawnHandler {

    /**
     * Boolean key read at the start of handling and written straight after, so a later finalize of
     * the same zombie returns early.
     */
    private static final String SPAWN_CHECKED_TAG = "fenveza:checked_spawn";

    @SubscribeEvent
    public static void onMobFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getLevel().m_5776_()) {
            return;
        }

        if (event.getEntity() instanceof Zombie zombie) {
            // Each zombie is only rolled once, even if the spawn is finalized again
            if (zombie.getPersistentData().m_128471_(SPAWN_CHECKED_TAG)) {
                return;
            }
            // Set before the off-hand check, so a zombie that fails that check is still marked and
            // is never reconsidered later.
            zombie.getPersistentData().m_128379_(SPAWN_CHECKED_TAG, true);

            if (!zombie.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                return;
            }

            double spawnChance = getSpawnChanceForZombie(zombie);

            RandomSource random = event.getLevel().m_213780_();
            // The random value is scaled by 100 before being compared with the configured chance.
            if (random.m_188500_() * 100.0 < spawnChance) {
                ShieldWeaponHandler.applyShield(zombie, random);
            }
        }
    }

    /**
     * Subclasses are tested before the exact-class check, so a plain Zombie gets its own value and
     * any unlisted subclass falls through to the default.
     */
    private static double getSpawnChanceForZombie(Zombie zombie) {
        if (zombie instanceof Husk) {
            return FenveZaConfig.HUSK_SHIELD_CHANCE.get();
        } else if (zombie instanceof Drowned) {
            return FenveZaConfig.DROWNED_SHIELD_CHANCE.get();
        } else if (zombie instanceof ZombieVillager) {
            return FenveZaConfig.ZOMBIE_VILLAGER_SHIELD_CHANCE.get();
        } else if (zombie instanceof ZombifiedPiglin) {
            return FenveZaConfig.ZOMBIFIED_PIGLIN_SHIELD_CHANCE.get();
        } else if (zombie.getClass() == Zombie.class) {
            return FenveZaConfig.ZOMBIE_SHIELD_CHANCE.get();
        }
        return FenveZaConfig.DEFAULT_OTHER_ZOMBIE_SHIELD_CHANCE.get();
    }

    private static void applyEnchantment(ItemStack shieldStack, RandomSource random) {
        int unbreaking1Weight = FenveZaConfig.UNBREAKING_1_WEIGHT.get();
        int unbreaking2Weight = FenveZaConfig.UNBREAKING_2_WEIGHT.get();
        int unbreaking3Weight = FenveZaConfig.UNBREAKING_3_WEIGHT.get();
        int mendingWeight = FenveZaConfig.MENDING_WEIGHT.get();

        int totalWeight = unbreaking1Weight + unbreaking2Weight + unbreaking3Weight + mendingWeight;
        // Returning when the weights sum to zero or less keeps the random call below from
        // receiving a non-positive bound.
        if (totalWeight <= 0) {
            return;
        }
        int select = random.m_188503_(totalWeight);

        // Cumulative thresholds: with weights 5, 3, 1, 1, a select of 6 is not below 5 but is
        // below 8, so the first enchantment is applied at level 2.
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
