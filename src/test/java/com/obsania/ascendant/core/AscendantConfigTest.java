/*
 * Writes ascendant.properties in Fabric's config directory, reloads AscendantConfig and checks
 * both what was parsed and what was written back. A multiplier scales kill XP; values are trimmed,
 * clamped and normalised; bad and unknown lines are dropped while the file is rewritten with
 * defaults and comments. restore() runs after each test and writes multiplier 1, a level cap of
 * 300 and the other defaults, so later tests do not inherit a changed setting.
 */
package com.obsania.ascendant.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class AscendantConfigTest {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("ascendant.properties");

    /**
     * Each write is followed by AscendantConfig.load(), so entries reflect the file at once;
     * createDirectories handles a config directory that does not exist yet.
     */
    static void config(String text) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, text);
        AscendantConfig.load();
    }

    @AfterEach
    void restore() throws Exception {
        config("xpMultiplier=1\nmaxLevel=300\nspawnerXpMultiplier=0.25\nnameplateRange=12\ndeathPenalty=NONE\n");
    }

    @Test
    void theFilesMultiplierScalesKillXp() throws Exception {
        config("xpMultiplier=2\n");
        Game game = new Game();
        class_3222 player = game.join("Steve");
        KillXpTest.kill(game, player, KillXpTest.zombie(game));
        // At multiplier 1 this kill gives 5.0 XP, as the pet test in KillXpTest shows, so doubling
        // gives 10.0.
        assertEquals(10.0, Game.data(player).progress.xp(), 1e-9);
    }

    /**
     * Rows show the clamping: xpMultiplier 250 becomes 100.0, maxLevel 0 becomes 1 and 5000
     * becomes 1000, spawnerXpMultiplier -1 becomes 0.0. The spaces around 30 are trimmed, and
     * lower-case lose_10_percent loads as the enum constant.
     */
    @ParameterizedTest
    @CsvSource({"xpMultiplier, 250, 100.0", "maxLevel, 0, 1", "maxLevel, 5000, 1000",
            "spawnerXpMultiplier, -1, 0.0", "nameplateRange, ' 30 ', 30", "deathPenalty, lose_10_percent, LOSE_10_PERCENT"})
    void valuesAreTrimmedAndClamped(String key, String raw, String loaded) throws Exception {
        config(key + "=" + raw + "\n");
        Map<String, AscendantConfig.Entry<?>> entries = Map.of("xpMultiplier", AscendantConfig.XP_MULTIPLIER,
                "maxLevel", AscendantConfig.MAX_LEVEL, "spawnerXpMultiplier", AscendantConfig.SPAWNER_XP_MULTIPLIER,
                "nameplateRange", AscendantConfig.NAMEPLATE_RANGE, "deathPenalty", AscendantConfig.DEATH_PENALTY);
        assertEquals(loaded, String.valueOf(entries.get(key).get()));
        // The newlines on both sides make the check match a whole rewritten line rather than part
        // of a longer one.
        assertTrue(Files.readString(FILE).contains("\n" + key + "=" + loaded + "\n"));
    }

    @Test
    void aBadValueIsSkippedAndTheFileRewritten() throws Exception {
        // 2.5 is not a whole number for maxLevel and sometimes is not a DeathPenalty name, so both
        // keep their defaults, while xpMultiplier=3 is kept. The rewritten file adds keys never
        // given, such as spawnWeight.void_stalker, and comment lines like the one for maxLevel,
        // and drops the unknown stray key.
        config("maxLevel=2.5\ndeathPenalty=sometimes\nxpMultiplier=3\nstray=1\n");
        assertEquals(300, AscendantConfig.MAX_LEVEL.get());
        assertEquals(AscendantConfig.DeathPenalty.NONE, AscendantConfig.DEATH_PENALTY.get());
        assertEquals(3.0, AscendantConfig.XP_MULTIPLIER.get());
        String text = Files.readString(FILE);
        assertTrue(text.contains("\nmaxLevel=300\n") && text.contains("\nxpMultiplier=3.0\n"));
        assertTrue(text.contains("\nspawnWeight.void_stalker=20\n") && text.contains("\n# Maximum player level.\n"));
        assertFalse(text.contains("stray") || text.contains("sometimes"));
    }
}
