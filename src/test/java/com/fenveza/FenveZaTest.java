/*
 * JUnit tests that drive the mod through the static event bus, the zombie's goal selector and
 * applyShield, then read the outcome from the offhand stack, the zombie's persistent data, the
 * attacker's motion and the level's log of sounds and entity events. Before each test, setUp
 * deletes the config file and loads the mod again; the load finds no keys, so every config value
 * returns to its default and nothing a test sets carries over. setUp then joins a zombie holding a
 * shield to a server-side level, with its target 4 blocks ahead. The helpers cover the three ways
 * in: a spawn event, an attack whose cancel flag means a block, and one goal tick.
 */
package com.fenveza;

import static com.fenveza.config.FenveZaConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.fenveza.ai.ZombieShieldBlockGoal;
import com.fenveza.equipment.ShieldWeaponHandler;
import example.Example;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FenveZaTest {
    private static final Path CONFIG = Path.of("config", "fenveza-common.toml");
    /**
     * A server-side level with a fixed seed; tests that need the client side build their own
     * level.
     */
    private final Level level = new Level(false, 7);
    private Zombie zombie;
    private LivingEntity player;

    // The mod loaded as the example loads it, and a shielded zombie whose target stands 4 blocks in front.
    @BeforeEach
    void setUp() throws Exception {
        Files.deleteIfExists(CONFIG);
        Example.loadMod();
        zombie = new Zombie(level);
        player = new LivingEntity(level);
        zombie.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie));
        zombie.target = player;
        // Yaw 0 looks along +z, so the zombie at the origin already faces its target.
        player.z = 4;
    }

    private static ItemStack spawn(Zombie zombie) {
        MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(zombie));
        return zombie.m_6844_(EquipmentSlot.OFFHAND);
    }

    /**
     * The player is always the causing entity, while the direct entity can be the player, another
     * entity, an arrow or null; tags mark damage types such as projectile or shield-bypassing.
     */
    private boolean hit(Entity direct, float amount, String... tags) {
        return MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(zombie, new DamageSource(direct, player, tags), amount));
    }

    private boolean raisedAfterTick() {
        zombie.f_21345_.tick();
        // True while a hand is in use, and the goal sets a hand when it raises the shield.
        return zombie.m_6117_();
    }

    @Test
    void loadingTheModWritesTheConfigFileWithItsThreeSections() throws Exception {
        String written = Files.readString(CONFIG);
        assertTrue(written.contains("[enchantments]") && written.contains("[ai]") && written.contains("[spawning]"), written);
    }

    @Test
    void eachKindOfZombieSpawnsWithAShieldByItsOwnChance() {
        // An anonymous Zombie subclass is a zombie kind with no chance of its own, so the default
        // other chance governs it.
        Map<DoubleValue, Function<Level, Zombie>> kinds = Map.of(HUSK_SHIELD_CHANCE, Husk::new, DROWNED_SHIELD_CHANCE, Drowned::new,
                ZOMBIE_VILLAGER_SHIELD_CHANCE, ZombieVillager::new, ZOMBIFIED_PIGLIN_SHIELD_CHANCE, ZombifiedPiglin::new,
                ZOMBIE_SHIELD_CHANCE, Zombie::new, DEFAULT_OTHER_ZOMBIE_SHIELD_CHANCE, l -> new Zombie(l) {});
        kinds.forEach((chance, kind) -> {
            // Only the current kind's chance is 100 and the rest are 0, so exactly that kind must
            // spawn with a shield; Husk and the others extend Zombie, so this also checks that the
            // plain zombie chance does not reach subclasses.
            kinds.keySet().forEach(c -> c.set(c == chance ? 100.0 : 0.0));
            kinds.values().forEach(other -> assertEquals(other == kind, spawn(other.apply(level)).m_150930_(Items.f_42740_)));
        });
    }

    @Test
    void aSpawnedShieldIsEnchantedByTheWeights() {
        ZOMBIE_SHIELD_CHANCE.set(100.0);
        ENCHANTED_SHIELD_CHANCE.set(100.0);
        var weights = List.of(UNBREAKING_1_WEIGHT, UNBREAKING_2_WEIGHT, UNBREAKING_3_WEIGHT, MENDING_WEIGHT);
        // With one weight at 3 and the rest at 0 the pick is certain: i = 0, 1, 2 give unbreaking
        // at level i + 1, and i = 3 gives mending 1.
        for (int i = 0; i < 4; i++) {
            var alone = weights.get(i);
            weights.forEach(w -> w.set(w == alone ? 3 : 0));
            assertEquals(i < 3 ? Map.of(Enchantments.f_44986_, i + 1) : Map.of(Enchantments.f_44962_, 1), spawn(new Zombie(level)).enchantments);
        }
        weights.forEach(w -> w.set(0));
        // All weights at 0 give no enchantment, even when the enchant chance is 100.
        assertEquals(Map.of(), spawn(new Zombie(level)).enchantments);
        weights.forEach(w -> w.set(25));
        ENCHANTED_SHIELD_CHANCE.set(0.0);
        // Weights are set, but an enchant chance of 0 also gives none.
        assertEquals(Map.of(), spawn(new Zombie(level)).enchantments);
    }

    @Test
    void aZombieIsRolledOnceOnTheServerAndKeepsWhatItHolds() {
        ZOMBIE_SHIELD_CHANCE.set(100.0);
        Zombie rolled = new Zombie(level);
        spawn(rolled);
        rolled.m_8061_(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        // After the first roll a second spawn event rolls nothing, so the cleared offhand stays
        // empty.
        assertTrue(spawn(rolled).m_41619_());
        ItemStack held = zombie.m_6844_(EquipmentSlot.OFFHAND);
        held.damage = 1;
        // A zombie already holding a stack keeps that very stack, even at a chance of 100.
        assertSame(held, spawn(zombie));
        assertTrue(spawn(new Zombie(new Level(true, 7))).m_41619_());
    }

    @Test
    void applyShieldReplacesTheOffhandWithAShieldItMayDrop() {
        zombie.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(new Item("torch", 0)));
        ShieldWeaponHandler.applyShield(zombie, level.m_213780_());
        assertTrue(zombie.m_6844_(EquipmentSlot.OFFHAND).m_150930_(Items.f_42740_));
        // Besides replacing the torch, applyShield sets the offhand drop chance to 0.085.
        assertEquals(0.085F, zombie.dropChances.get(EquipmentSlot.OFFHAND));
    }

    @Test
    void aZombieJoiningAServerLevelGetsTheGoalOnceAtPriorityTwo() {
        // A second join, after the one in setUp, still leaves a single goal.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(zombie));
        WrappedGoal goal = zombie.f_21345_.m_148105_().iterator().next();
        assertEquals(1, zombie.f_21345_.m_148105_().size());
        assertTrue(goal.priority == 2 && goal.m_26015_() instanceof ZombieShieldBlockGoal);
        Zombie onClient = new Zombie(new Level(true, 7));
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(onClient));
        assertTrue(onClient.f_21345_.m_148105_().isEmpty());
    }

    @Test
    void theGoalRaisesTheOffhandShieldFacingTheThreat() {
        player.x = -4;
        assertTrue(raisedAfterTick());
        assertEquals(InteractionHand.OFF_HAND, zombie.m_7655_());
        // With the target at (-4, 0, 4), yaw = atan2(4, 4) = 45 degrees.
        assertEquals(45.0F, zombie.yaw, 0.01F);
        zombie.m_5810_();
        zombie.target = null;
        // With no target set, the last entity to hurt the zombie counts as the threat.
        zombie.lastHurtBy = player;
        assertTrue(raisedAfterTick());
    }

    @Test
    void theGoalLowersAndHoldsTheShieldOutOfRangeWithTheThreatDeadWithoutShieldOrDisabled() throws Exception {
        // Each stopper moves the target 17 blocks away, kills it, sets a cooldown end of 1 above
        // game time 0, or empties the offhand.
        List<Runnable> stoppers = List.of(() -> player.z = 17, () -> player.alive = false,
                () -> zombie.getPersistentData().m_128356_("fenveza:disable_cooldown", 1), () -> zombie.m_8061_(EquipmentSlot.OFFHAND, ItemStack.EMPTY));
        for (Runnable stopper : stoppers) {
            // Gives fresh state for each stopper, since each one changes the zombie or the player.
            setUp();
            assertTrue(raisedAfterTick());
            stopper.run();
            // The first tick stops the running goal and lowers the shield; the second shows that
            // the goal does not start again.
            assertFalse(raisedAfterTick());
            assertFalse(raisedAfterTick());
        }
    }

    @Test
    void aHitFromTheFrontIsBlockedByTheShield() {
        // The goal never ticks here, so a block does not wait for the shield to be raised.
        assertTrue(hit(player, 6.5F));
        // A 6.5-point hit costs the shield 7 points and pushes the player 0.5 along +z, away from
        // the zombie.
        assertEquals(7, zombie.m_6844_(EquipmentSlot.OFFHAND).damage);
        assertEquals(List.of("sound item.shield.block"), level.happened);
        assertEquals(0.5, player.motion.f_82481_, 1e-9);
        player.motion = new Vec3(0, 0, 0);
        // A projectile is still blocked, but it gives no knockback.
        assertTrue(hit(player, 1F, DamageTypeTags.f_268524_));
        assertEquals(0, player.motion.f_82481_);
        zombie.m_6844_(EquipmentSlot.OFFHAND).damage = 330;
        // 330 plus this hit's shield damage reaches the shield's 336 uses, so the shield breaks
        // and the offhand empties.
        assertTrue(hit(player, 5F));
        assertTrue(zombie.m_6844_(EquipmentSlot.OFFHAND).m_41619_());
        assertTrue(level.happened.contains("Zombie's OFFHAND item broke"));
    }

    @Test
    void hitsFromBehindBypassingPiercingWithoutThreatShieldOrInTheCooldownGetThrough() {
        LivingEntity behind = new LivingEntity(level);
        behind.z = -4;
        AbstractArrow arrow = new AbstractArrow(level);
        arrow.z = 4;
        arrow.pierceLevel = 1;
        // A hit from behind, a shield-bypassing hit and an arrow that pierces all get through; the
        // arrow comes from the front at z = 4.
        assertFalse(hit(behind, 1F) || hit(player, 1F, DamageTypeTags.f_276146_) || hit(arrow, 1F));
        zombie.target = null;
        assertFalse(hit(player, 1F));
        zombie.target = player;
        assertFalse(hit(null, 1F));
        // A cooldown end of 1 is above game time 0, so the shield is disabled until the end is set
        // back to 0.
        zombie.getPersistentData().m_128356_("fenveza:disable_cooldown", 1);
        assertFalse(hit(player, 1F));
        zombie.getPersistentData().m_128356_("fenveza:disable_cooldown", 0);
        zombie.m_8061_(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        assertFalse(hit(player, 1F));
    }

    @Test
    void anAxeDisablesTheShieldUntilTheCooldownEnds() {
        level.gameTime = 1000;
        assertTrue(raisedAfterTick());
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(new AxeItem("iron_axe", 250)));
        assertFalse(hit(player, 6.5F));
        // Game time 1000 plus the cooldown gives a stored end of 1100.
        assertEquals(1100, zombie.getPersistentData().m_128454_("fenveza:disable_cooldown"));
        assertFalse(zombie.m_6117_());
        // The axe hit goes through, lowers the shield, plays the break sound and sends entity
        // event 30.
        assertEquals(List.of("sound item.shield.break", "entity event 30 for Zombie"), level.happened);
        level.gameTime = 1099;
        // The shield stays disabled while game time is below the end, and it rises at exactly
        // 1100.
        assertFalse(raisedAfterTick());
        level.gameTime = 1100;
        assertTrue(raisedAfterTick());
    }

    @Test
    void aShieldBlockEventPlaysTheBlockSoundForZombiesOnly() {
        // The first post, for an entity that is not a zombie, records nothing.
        MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(player));
        MinecraftForge.EVENT_BUS.post(new ShieldBlockEvent(zombie));
        assertEquals(List.of("sound item.shield.block"), level.happened);
    }
}
