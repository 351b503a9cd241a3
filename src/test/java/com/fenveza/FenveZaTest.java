package com.fenveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fenveza.config.FenveZaConfig;
import example.Example;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class FenveZaTest {
    private static final Path FILE = Path.of("config", "fenveza-common.toml");

    @Test
    void loadingTheModWritesTheConfigFileWithItsThreeSections() throws Exception {
        Files.deleteIfExists(FILE);
        Example.loadMod();
        String written = Files.readString(FILE);
        assertTrue(written.contains("[enchantments]") && written.contains("[ai]") && written.contains("[spawning]"), written);
        assertTrue(written.contains("zombieShieldChance = 10.0"), written);
    }

    @Test
    void anEditedValueIsReadAndAnOutOfRangeOneTakesItsDefault() throws Exception {
        Example.loadMod();
        Files.writeString(FILE, Files.readString(FILE).replace("zombieShieldChance = 10.0", "zombieShieldChance = 100")
                .replace("axeDisableCooldownTicks = 100", "axeDisableCooldownTicks = 5000"));
        Example.loadMod();
        assertEquals(100.0, FenveZaConfig.ZOMBIE_SHIELD_CHANCE.get());
        assertEquals(100, FenveZaConfig.AXE_DISABLE_COOLDOWN_TICKS.get());
        Files.delete(FILE);
    }
}
