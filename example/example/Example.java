// Plays the host: loads the mod as Forge would and drives a small server-side level through it.
package example;

import com.fenveza.FenveZa;
import com.fenveza.config.FenveZaConfig;
import com.fenveza.equipment.ShieldWeaponHandler;
import com.fenveza.event.*;
import java.util.List;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.ModLoadingContext;

public class Example {
    // As Forge does: constructs the @Mod class, then registers its @Mod.EventBusSubscriber classes.
    public static void loadMod() throws ReflectiveOperationException {
        // Runs the mod constructor, which registers the config spec; the test that reads
        // config/fenveza-common.toml shows that this load writes the file.
        ModLoadingContext.construct(FenveZa.class);
        // The bus keeps only static @SubscribeEvent methods, and keeps them in a set, so calling
        // loadMod again, as each test does, adds no duplicate listener.
        for (Class<?> subscriber : List.of(ZombieSpawnHandler.class, ZombieGoalHandler.class, ZombieDamageHandler.class)) {
            MinecraftForge.EVENT_BUS.register(subscriber);
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        loadMod();
        // Server side, because the tests show that a client-side level gets neither a shield roll
        // nor the goal; the seed fixes the level's random numbers from run to run.
        Level level = new Level(false, 42);
        for (int i = 0; i < 5; i++) {
            for (Zombie zombie : List.of(new Zombie(level), new Husk(level), new Drowned(level), new ZombieVillager(level), new ZombifiedPiglin(level))) {
                // Spawning rolls the offhand shield by this kind's own chance, and joining adds
                // the blocking goal.
                MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(zombie));
                MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie));
                System.out.println(zombie.getClass().getSimpleName() + " spawned holding " + zombie.m_6844_(EquipmentSlot.OFFHAND));
            }
        }

        Zombie zombie = new Zombie(level);
        // Gives the shield whatever the spawn chances are.
        ShieldWeaponHandler.applyShield(zombie, level.m_213780_());
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie));
        LivingEntity player = new LivingEntity(level), behind = new LivingEntity(level);
        // The player stands 5 blocks away at (3, 0, 4), since 3² + 4² = 25; the other entity
        // stands 3 blocks behind the zombie at z = -3.
        player.x = 3;
        player.z = 4;
        behind.z = -3;
        zombie.target = player;
        // One tick raises the shield and turns the zombie toward the player: yaw = atan2(-3, 4) in
        // degrees, about -36.9.
        zombie.f_21345_.tick();
        System.out.printf("A zombie given a %s, its target 5 blocks away, ticks: using %s, yaw %.1f%n", zombie.m_6844_(EquipmentSlot.OFFHAND), zombie.m_7655_(), zombie.yaw);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new Item("iron_sword", 250)));
        attack("Sword hit from the front", zombie, player);
        attack("Hit from behind", zombie, behind);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new AxeItem("iron_axe", 250)));
        attack("Axe hit from the front", zombie, player);
        System.out.println("  disabled until game time " + zombie.getPersistentData().m_128454_("fenveza:disable_cooldown"));
        // Ticks once at the current game time, then again after adding the configured cooldown;
        // the tests show that the shield stays down until game time reaches the stored end.
        for (int wait : new int[] {0, FenveZaConfig.AXE_DISABLE_COOLDOWN_TICKS.get()}) {
            level.gameTime += wait;
            zombie.f_21345_.tick();
            System.out.println("Tick at game time " + level.gameTime + ": shield up " + zombie.m_6117_());
        }
        // Posted for a zombie, a shield block plays the block sound.
        MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(zombie));
        System.out.println("Shield block event: " + level.happened);
    }

    private static void attack(String what, Zombie zombie, LivingEntity attacker) {
        // Knockback halves the old motion before it adds the push, so zeroing it first leaves only
        // this hit in the printed motion.
        attacker.motion = new Vec3(0, 0, 0);
        int damageBefore = zombie.m_6844_(EquipmentSlot.OFFHAND).damage;
        // The attacker is both the direct and the causing entity; post returns the cancel flag,
        // which the tests show is set when the shield blocks.
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(zombie, new DamageSource(attacker, attacker), 6.5F));
        System.out.printf("%s for 6.5: cancelled %b, shield damage +%d, attacker motion %s, shield up %b, %s%n", what, cancelled,
                zombie.m_6844_(EquipmentSlot.OFFHAND).damage - damageBefore, attacker.motion, zombie.m_6117_(), zombie.m_9236_().happened);
        zombie.m_9236_().happened.clear();
    }
}
