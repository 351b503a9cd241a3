/*
 * Declares the mod's settings as one ForgeConfigSpec with three sections: enchantment chance and
 * weights for equipped items, blocking distance and disable time, and per-kind spawn chances. The
 * static block defines each value on the shared BUILDER inside its push and pop, then builds SPEC.
 * ShieldWeaponHandler, ZombieShieldBlockGoal and ZombieDamageHandler call get() on these values at
 * each use rather than keeping copies.
 */
package com.fenveza.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class FenveZaConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue ENCHANTED_SHIELD_CHANCE;
    public static final ForgeConfigSpec.IntValue UNBREAKING_1_WEIGHT;
    public static final ForgeConfigSpec.IntValue UNBREAKING_2_WEIGHT;
    public static final ForgeConfigSpec.IntValue UNBREAKING_3_WEIGHT;
    public static final ForgeConfigSpec.IntValue MENDING_WEIGHT;
    public static final ForgeConfigSpec.DoubleValue BLOCK_DISTANCE;
    public static final ForgeConfigSpec.IntValue AXE_DISABLE_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.DoubleValue HUSK_SHIELD_CHANCE;
    public static final ForgeConfigSpec.DoubleValue DROWNED_SHIELD_CHANCE;
    public static final ForgeConfigSpec.DoubleValue ZOMBIE_VILLAGER_SHIELD_CHANCE;
    public static final ForgeConfigSpec.DoubleValue ZOMBIFIED_PIGLIN_SHIELD_CHANCE;
    public static final ForgeConfigSpec.DoubleValue ZOMBIE_SHIELD_CHANCE;
    public static final ForgeConfigSpec.DoubleValue DEFAULT_OTHER_ZOMBIE_SHIELD_CHANCE;

    static {
        // Each push opens a section ("enchantments", "ai", "spawning") and must be closed by a pop
        // before build.
        BUILDER.push("enchantments");
        // ShieldWeaponHandler.applyShield compares this with a random draw scaled to 0–100, so
        // 25.0 enchants roughly one shield in four.
        ENCHANTED_SHIELD_CHANCE = BUILDER
                .comment("Percentage chance for a spawned shield to receive an enchantment (0.0 - 100.0)")
                .defineInRange("enchantedShieldChance", 25.0, 0.0, 100.0);
        
        // The four weights are relative, not percentages. Defaults of 25 each give each outcome a
        // quarter, and a weight of 0 removes that outcome. The 10000 cap keeps their sum at most
        // 40000, well inside int.
        UNBREAKING_1_WEIGHT = BUILDER
                .comment("Weight for Unbreaking I enchantment selection")
                .defineInRange("unbreaking1Weight", 25, 0, 10000);
        UNBREAKING_2_WEIGHT = BUILDER
                .comment("Weight for Unbreaking II enchantment selection")
                .defineInRange("unbreaking2Weight", 25, 0, 10000);
        UNBREAKING_3_WEIGHT = BUILDER
                .comment("Weight for Unbreaking III enchantment selection")
                .defineInRange("unbreaking3Weight", 25, 0, 10000);
        MENDING_WEIGHT = BUILDER
                .comment("Weight for Mending enchantment selection")
                .defineInRange("mendingWeight", 25, 0, 10000);
        BUILDER.pop();
        
        BUILDER.push("ai");
        // ZombieShieldBlockGoal reads this as a radius and squares it before comparing. The 1.0
        // floor keeps the range above zero.
        BLOCK_DISTANCE = BUILDER
                .comment("Maximum distance in blocks from target for zombie to raise shield")
                .defineInRange("blockDistance", 16.0, 1.0, 64.0);
        // This is added to the level's m_46467_ value to form the fenveza:disable_cooldown
        // deadline. A value of 0 makes the deadline equal the current value, and both readers test
        // with a strict less-than, so the shield is not held down at all.
        AXE_DISABLE_COOLDOWN_TICKS = BUILDER
                .comment("Shield disable duration in ticks when struck by an axe (20 ticks = 1 second, default 100 = 5s)")
                .defineInRange("axeDisableCooldownTicks", 100, 0, 1200);
        BUILDER.pop();

        BUILDER.push("spawning");
        // Percentages, like the enchantment chance: 10.0 gives about one zombie in ten a shield.
        HUSK_SHIELD_CHANCE = BUILDER
                .comment("Percentage chance for a husk to spawn with a shield (0.0 - 100.0)")
                .defineInRange("huskShieldChance", 10.0, 0.0, 100.0);
        DROWNED_SHIELD_CHANCE = BUILDER
                .comment("Percentage chance for a drowned to spawn with a shield (0.0 - 100.0)")
                .defineInRange("drownedShieldChance", 10.0, 0.0, 100.0);
        ZOMBIE_VILLAGER_SHIELD_CHANCE = BUILDER
                .comment("Percentage chance for a zombie villager to spawn with a shield (0.0 - 100.0)")
                .defineInRange("zombieVillagerShieldChance", 10.0, 0.0, 100.0);
        ZOMBIFIED_PIGLIN_SHIELD_CHANCE = BUILDER
                .comment("Percentage chance for a zombified piglin to spawn with a shield (0.0 - 100.0)")
                .defineInRange("zombifiedPiglinShieldChance", 10.0, 0.0, 100.0);
        ZOMBIE_SHIELD_CHANCE = BUILDER
                .comment("Percentage chance for a plain zombie to spawn with a shield (0.0 - 100.0)")
                .defineInRange("zombieShieldChance", 10.0, 0.0, 100.0);
        DEFAULT_OTHER_ZOMBIE_SHIELD_CHANCE = BUILDER
                .comment("Percentage chance for any other kind of zombie to spawn with a shield (0.0 - 100.0)")
                .defineInRange("defaultOtherZombieShieldChance", 10.0, 0.0, 100.0);
        BUILDER.pop();

        // Built last so the spec contains every value defined above; a value defined after this
        // line would be left out of SPEC.
        SPEC = BUILDER.build();
    }
}
