/*
 * Adds one ZombieShieldBlockGoal, with 2 as the first argument to m_25352_, to each zombie joining
 * a level whose f_46443_ flag is false.
 */
package com.fenveza.event;

import com.fenveza.ai.ZombieShieldBlockGoal;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fenveza", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZombieGoalHandler {

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) return;
        
        if (event.getEntity() instanceof Zombie zombie) {
            // Check if already has the goal to prevent duplicates
            boolean alreadyHasGoal = zombie.f_21345_.m_148105_().stream()
                    .anyMatch(wrappedGoal -> wrappedGoal.m_26015_() instanceof ZombieShieldBlockGoal);

            if (!alreadyHasGoal) {
                zombie.f_21345_.m_25352_(2, new ZombieShieldBlockGoal(zombie));
            }
        }
    }
}
