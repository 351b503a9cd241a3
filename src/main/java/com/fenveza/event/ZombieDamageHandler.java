/*
 * Lets a zombie block incoming attacks with the Items.f_42740_ in its offhand by cancelling
 * LivingAttackEvent, unless the level's f_46443_ flag is set. onLivingAttack runs a hit through
 * checks in order: offhand item, the fenveza:disable_cooldown deadline, two bypasses, and a
 * frontal-angle test. It then either disables the shield for an axe-type weapon or blocks, wearing
 * the item and pushing the attacker. The deadline it writes is also read by ZombieShieldBlockGoal.
 */
package com.fenveza.event;

import com.fenveza.config.FenveZaConfig;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fenveza", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZombieDamageHandler {

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        
        // Only zombies are handled here
        if (!(event.getEntity() instanceof Zombie zombie)) return;

        ItemStack offhandItem = zombie.m_6844_(EquipmentSlot.OFFHAND);
        if (!offhandItem.m_150930_(Items.f_42740_)) return;

        long disableCooldown = zombie.getPersistentData().m_128454_("fenveza:disable_cooldown");
        // An attack during the disable window lands normally and neither blocks nor renews the
        // window.
        if (zombie.m_9236_().m_46467_() < disableCooldown) return;

        DamageSource source = event.getSource();

        // Bypasses
        if (source.m_269533_(DamageTypeTags.f_276146_)) return;
        // Hits tagged f_276146_ and arrows whose m_36796_ is above 0 are never blocked and never
        // wear the item.
        if (source.m_7640_() instanceof AbstractArrow arrow && arrow.m_36796_() > 0) return;

        // Check if blocked (direction/angle)
        if (!canZombieBlockSource(zombie, source)) return;

        float damage = event.getAmount();

        // Check axe disable before deciding to block
        if (source.m_7639_() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.m_21205_();
            // This runs after the angle test, so only a frontal hit can disable the shield. The
            // weapon comes from the m_7639_ entity, while knockback below uses m_7640_, so the two
            // can be different entities.
            if (weapon.m_41720_() instanceof AxeItem || weapon.canDisableShield(offhandItem, zombie, attacker)) {
                int cooldownTicks = FenveZaConfig.AXE_DISABLE_COOLDOWN_TICKS.get();
                long disableTime = zombie.m_9236_().m_46467_() + cooldownTicks;
                // Example: m_46467_ at 1000 with the default 100 stores 1100, and both this
                // handler and the goal treat the shield as down until that value is reached.
                zombie.getPersistentData().m_128356_("fenveza:disable_cooldown", disableTime);
                zombie.m_5810_();
                zombie.m_9236_().m_6263_(null, zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), SoundEvents.f_12347_, SoundSource.HOSTILE, 1.0F, 0.8F + zombie.m_9236_().f_46441_.m_188501_() * 0.4F);
                zombie.m_9236_().m_7605_(zombie, (byte) 30);
                return; // Shield disabled, the hit is not blocked
            }
        }

        // Play block sound
        zombie.m_9236_().m_6263_(null, zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), SoundEvents.f_12346_, SoundSource.HOSTILE, 1.0F, 0.8F + zombie.m_9236_().f_46441_.m_188501_() * 0.4F);

        // Damage shield by 1 + damage
        int durabilityDamage = 1 + (int) damage;
        // The cast truncates, so 5.7 damage costs 6 points. The lambda calls m_21166_ for the
        // offhand slot on the entity it receives.
        offhandItem.m_41622_(durabilityDamage, zombie, e -> {
            e.m_21166_(EquipmentSlot.OFFHAND);
        });

        // Knockback attacker on block
        if (source.m_7640_() instanceof LivingEntity directAttacker && !source.m_269533_(DamageTypeTags.f_268524_)) {
            // 0.5 is the strength, and the x and z arguments are the zombie's position minus the
            // attacker's.
            directAttacker.m_147240_(0.5, zombie.m_20185_() - directAttacker.m_20185_(), zombie.m_20189_() - directAttacker.m_20189_());
        }

        // Block entirely
        event.setCanceled(true);
    }
    
    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        if (event.getEntity() instanceof Zombie zombie) {
            // Only plays the f_12346_ sound for a zombie; the event's outcome is left unchanged.
            zombie.m_9236_().m_6263_(null, zombie.m_20185_(), zombie.m_20186_(), zombie.m_20189_(), SoundEvents.f_12346_, SoundSource.HOSTILE, 1.0F, 0.8F + zombie.m_9236_().f_46441_.m_188501_() * 0.4F);
        }
    }

    /**
     * Sources without a position, such as lava, fire or cactus, are never blocked.
     */
    private static boolean canZombieBlockSource(Zombie zombie, DamageSource source) {
        // Without an active block or any threat the shield stays down
        if (!zombie.m_6117_() && zombie.m_5448_() == null && zombie.m_21188_() == null) {
            // A zombie with an m_5448_ or m_21188_ entity passes this check even when m_6117_ is
            // false, so blocking does not wait for the goal to start the offhand use.
            return false;
        }
        
        // Only attacks from the front are blocked
        Vec3 damagePos = source.m_7270_();
        // Y is zeroed so height makes no difference, and the dot product is positive only when the
        // attack lies less than 90 degrees from the facing. Example: facing +x, a hit from +x+z is
        // blocked, one from +z gives 0 and is not, and one from -x is negative.
        if (damagePos != null) {
            Vec3 viewVector = zombie.m_20252_(1.0F);
            Vec3 attackVector = damagePos.m_82546_(zombie.m_20182_());
            
            // Ignore Y axis for 2D check
            attackVector = new Vec3(attackVector.f_82479_, 0, attackVector.f_82481_).m_82541_();
            Vec3 viewVector2D = new Vec3(viewVector.f_82479_, 0, viewVector.f_82481_).m_82541_();
            
            double dot = viewVector2D.m_82526_(attackVector);
            return dot > 0.0;
        }

        return false;
    }
}
