/*
 * Keeps a zombie that holds Items.f_42740_ in its offhand turned toward its threat, and calls
 * m_6672_ with the offhand while that threat is alive and in range. m_8036_ and m_8045_ run the
 * same gate: the offhand item is present, the fenveza:disable_cooldown time has passed, a live
 * threat exists, and it is within BLOCK_DISTANCE. Only m_8036_ also returns false when the level's
 * f_46443_ flag is set. ZombieDamageHandler writes the cooldown long when a hit disables the
 * shield, so this goal and that handler share it through the zombie's persistent data.
 */
package com.fenveza.ai;

import com.fenveza.config.FenveZaConfig;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;

public class ZombieShieldBlockGoal extends Goal {
    private final Zombie zombie;

    public ZombieShieldBlockGoal(Zombie zombie) {
        this.zombie = zombie;
        this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.zombie.m_9236_().f_46443_) return false;

        if (!this.zombie.m_6844_(EquipmentSlot.OFFHAND).m_150930_(Items.f_42740_)) {
            return false;
        }

        long disableCooldown = this.zombie.getPersistentData().m_128454_("fenveza:disable_cooldown");
        // Example: a stored 1100 keeps the goal off while m_46467_ reads 1099 and lets it run from
        // 1100 on.
        if (this.zombie.m_9236_().m_46467_() < disableCooldown) {
            return false;
        }

        LivingEntity threat = getTargetThreat();
        if (threat == null || !threat.m_6084_()) return false;

        // The m_20280_ result is compared with the squared limit, so blockDistance 16.0 gives
        // 256.0.
        return this.zombie.m_20280_(threat) <= getMaxBlockDistanceSqr();
    }

    @Override
    public boolean m_8045_() {
        if (!this.zombie.m_6844_(EquipmentSlot.OFFHAND).m_150930_(Items.f_42740_)) {
            return false;
        }

        long disableCooldown = this.zombie.getPersistentData().m_128454_("fenveza:disable_cooldown");
        if (this.zombie.m_9236_().m_46467_() < disableCooldown) {
            return false;
        }

        LivingEntity threat = getTargetThreat();
        if (threat == null || !threat.m_6084_()) return false;

        return this.zombie.m_20280_(threat) <= getMaxBlockDistanceSqr();
    }

    @Override
    public void m_8056_() {
        if (!this.zombie.m_6117_()) {
            this.zombie.m_6672_(InteractionHand.OFF_HAND);
        }
    }

    @Override
    public void m_8037_() {
        LivingEntity threat = getTargetThreat();
        if (threat != null && threat.m_6084_()) {
            this.zombie.m_21563_().m_24960_(threat, 30.0F, 30.0F);
        }

        // This repeats each tick so the offhand use restarts if it stopped, but only while the
        // item is still held.
        if (!this.zombie.m_6117_() && this.zombie.m_6844_(EquipmentSlot.OFFHAND).m_150930_(Items.f_42740_)) {
            this.zombie.m_6672_(InteractionHand.OFF_HAND);
        }
    }

    @Override
    public void m_8041_() {
        // Only an offhand use is ended, so a use in the other hand keeps running.
        if (this.zombie.m_6117_() && this.zombie.m_7655_() == InteractionHand.OFF_HAND) {
            this.zombie.m_5810_();
        }
    }

    private LivingEntity getTargetThreat() {
        // The m_5448_ entity wins over m_21188_, and either must pass m_6084_. A null result makes
        // both gates and m_8037_'s look step skip.
        LivingEntity target = this.zombie.m_5448_();
        if (target != null && target.m_6084_()) {
            return target;
        }
        
        LivingEntity lastHurt = this.zombie.m_21188_();
        if (lastHurt != null && lastHurt.m_6084_()) {
            return lastHurt;
        }
        
        return null;
    }

    private double getMaxBlockDistanceSqr() {
        double dist = FenveZaConfig.BLOCK_DISTANCE.get();
        return dist * dist;
    }
}
