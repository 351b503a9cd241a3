// Plays the host's part with the stand-in in stubs/: loads the mod as Forge would, then drives a
// small server-side level through the mod's event handlers and prints what came back.
package example;

import com.fenveza.FenveZa;
import com.fenveza.config.FenveZaConfig;
import com.fenveza.equipment.ShieldWeaponHandler;
import com.fenveza.event.ZombieDamageHandler;
import com.fenveza.event.ZombieGoalHandler;
import com.fenveza.event.ZombieSpawnHandler;
import java.util.List;
import java.util.function.Function;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.fml.ModLoadingContext;

public class Example {
    // As Forge does: constructs the @Mod class, then registers its @Mod.EventBusSubscriber classes.
    public static void loadMod() throws ReflectiveOperationException {
        ModLoadingContext.construct(FenveZa.class);
        for (Class<?> subscriber : List.of(ZombieSpawnHandler.class, ZombieGoalHandler.class, ZombieDamageHandler.class)) {
            MinecraftForge.EVENT_BUS.register(subscriber);
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        loadMod();
        Level level = new Level(false, 42);
        level.gameTime = 1000;
        for (Function<Level, Zombie> kind : List.<Function<Level, Zombie>>of(Zombie::new, Husk::new, Drowned::new, ZombieVillager::new, ZombifiedPiglin::new)) {
            for (int i = 0; i < 5; i++) {
                Zombie zombie = kind.apply(level);
                MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(zombie));
                MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie));
                System.out.println(zombie.getClass().getSimpleName() + " spawned holding " + zombie.m_6844_(EquipmentSlot.OFFHAND));
            }
        }

        Zombie zombie = new Zombie(level);
        ShieldWeaponHandler.applyShield(zombie, level.m_213780_());
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie));
        LivingEntity player = new LivingEntity(level);
        player.x = 3;
        player.z = 4;
        zombie.target = player;
        zombie.f_21345_.tick();
        System.out.printf("A zombie given a %s, its target 5 blocks away, ticks: using %s, yaw %.1f%n", zombie.m_6844_(EquipmentSlot.OFFHAND), zombie.m_7655_(), zombie.yaw);

        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new Item("iron_sword", 250)));
        attack("Sword hit from the front", zombie, player);
        LivingEntity behind = new LivingEntity(level);
        behind.z = -3;
        attack("Hit from behind", zombie, behind);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new AxeItem("iron_axe", 250)));
        attack("Axe hit from the front", zombie, player);
        System.out.println("  shield disabled until game time " + zombie.getPersistentData().m_128454_("fenveza:disable_cooldown"));
        for (int wait : new int[] {0, FenveZaConfig.AXE_DISABLE_COOLDOWN_TICKS.get()}) {
            level.gameTime += wait;
            zombie.f_21345_.tick();
            System.out.println("Tick at game time " + level.gameTime + ": shield up " + zombie.m_6117_());
        }

        MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(zombie));
        System.out.println("Shield block event: " + level.happened);
    }

    private static void attack(String what, Zombie zombie, LivingEntity attacker) {
        attacker.motion = new Vec3(0, 0, 0);
        int damageBefore = zombie.m_6844_(EquipmentSlot.OFFHAND).damage;
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(zombie, new DamageSource(attacker, attacker), 6.5F));
        System.out.printf("%s for 6.5: cancelled %b, shield damage +%d, attacker motion %s, shield up %b, %s%n", what, cancelled,
                zombie.m_6844_(EquipmentSlot.OFFHAND).damage - damageBefore, attacker.motion, zombie.m_6117_(), zombie.m_9236_().happened);
        zombie.m_9236_().happened.clear();
    }
}
