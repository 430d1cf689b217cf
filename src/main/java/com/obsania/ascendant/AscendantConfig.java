/*
 * Loads mod settings from a properties file in the loader's config folder, then rewrites that file
 * with the values in effect. Each setting is an Entry subclass whose constructor adds it to the
 * shared ENTRIES list, so the order the static fields are declared in is both the parse order and
 * the order of the written file. load reads the file, has each entry parse its raw text (numbers
 * are clamped to the entry's range), then writes every key with its comment and current value.
 * Other code reads settings through get().
 */
package com.obsania.ascendant;

import com.obsania.ascendant.core.XpCurve;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings in {@code config/ascendant.properties}, read once at startup.
 * Rewritten on every load that could read it, so new options appear with their comments and defaults.
 */
public final class AscendantConfig {

    /**
     * These are the accepted deathPenalty values; EnumValue upper-cases the text first, so
     * lose_10_percent in the file also matches.
     */
    public enum DeathPenalty { NONE, LOSE_10_PERCENT }

    // Declared first so the list exists before the entries below register into it.
    private static final List<Entry<?>> ENTRIES = new ArrayList<>();

    // Progression
    public static final DoubleValue XP_MULTIPLIER = new DoubleValue("xpMultiplier",
            "Multiplies all XP from kills.", 1.0, 0, 100);
    /**
     * The default comes from XpCurve, and a file value is clamped to 1..1000, so maxLevel=5000
     * ends up as 1000.
     */
    public static final IntValue MAX_LEVEL = new IntValue("maxLevel",
            "Maximum player level.", XpCurve.DEFAULT_MAX_LEVEL, 1, 1000);
    public static final EnumValue<DeathPenalty> DEATH_PENALTY = new EnumValue<DeathPenalty>("deathPenalty",
            "What a player loses on death: NONE or LOSE_10_PERCENT.", DeathPenalty.NONE);

    // Mobs
    public static final DoubleValue SPAWNER_XP_MULTIPLIER = new DoubleValue("spawnerXpMultiplier",
            "XP multiplier for mobs that came from a spawner.", 0.25, 0, 1);
    /** Share of the XP awarded to assisting players (damaged the mob in the last 10 s / 32 blocks). */
    public static final DoubleValue ASSIST_SHARE = new DoubleValue("assistShare",
            "Share of the XP for players who helped (damaged the mob in the last 10 s, within 32 blocks).",
            0.5, 0, 1);
    /** Maximum distance (blocks) at which mob levels are displayed (before Perception). */
    public static final IntValue NAMEPLATE_RANGE = new IntValue("nameplateRange",
            "Distance in blocks at which mob levels appear, before Perception.", 12, 4, 64);

    // Rifts
    public static final BooleanValue RIFTS_ENABLED = new BooleanValue("riftsEnabled",
            "Rifts open near players every few in-game days.", true);
    /**
     * Each of the two rift bounds is clamped to 1..100 on its own.
     */
    public static final IntValue RIFT_DAYS_MIN = new IntValue("riftDaysMin",
            "Minimum in-game days between rifts for a player.", 2, 1, 100);
    public static final IntValue RIFT_DAYS_MAX = new IntValue("riftDaysMax",
            "Maximum in-game days between rifts for a player.", 4, 1, 100);

    // Per-mob spawn weights. 0 keeps the mob out of the wild.
    public static final Map<String, IntValue> SPAWN_WEIGHTS = new LinkedHashMap<>();
    static {
        // These are pairs of name and default weight; the loop makes one IntValue per pair, keyed
        // spawnWeight.<name> and clamped to 0..500, e.g. spawnWeight.cinder_hound defaulting to
        // 20.
        String[][] weights = {
                {"hollow_wisp", "40"}, {"bramble_imp", "40"}, {"stonehide_boar", "25"},
                {"cave_stalker", "25"}, {"frost_revenant", "30"}, {"mire_lurker", "30"},
                {"dune_wraith", "25"}, {"cinder_hound", "20"}, {"abyssal_watcher", "12"},
                {"void_stalker", "20"},
        };
        for (String[] w : weights) {
            // Because they are built in this static block, these entries land in ENTRIES after the
            // rift settings and before the client ones, in array order; the LinkedHashMap keeps
            // the same order for lookups by mob name.
            SPAWN_WEIGHTS.put(w[0], new IntValue("spawnWeight." + w[0],
                    "Spawn weight of " + w[0] + " (0 = never in the wild).", Integer.parseInt(w[1]), 0, 500));
        }
    }

    // Client
    public static final BooleanValue SHOW_HUD = new BooleanValue("showHud", "Show the level widget.", true);
    public static final IntValue HUD_X = new IntValue("hudX", "Level widget position from the left edge.", 4, 0, 4000);
    public static final IntValue HUD_Y = new IntValue("hudY", "Level widget position from the top edge.", 4, 0, 4000);
    public static final BooleanValue SHOW_NAMEPLATES = new BooleanValue("showNameplates",
            "Show level and rank above mobs.", true);
    public static final BooleanValue SHOW_VANILLA_LEVELS = new BooleanValue("showVanillaLevels",
            "Also show them on vanilla mobs.", true);

    private AscendantConfig() {}

    /**
     * Until this runs every entry holds its default; Ascendant calls it first in onInitialize.
     */
    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("ascendant.properties");
        Properties props = new Properties();
        // With no file, props stays empty, each entry keeps its default, and the write below
        // creates the file.
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                props.load(reader);
            } catch (IOException | IllegalArgumentException e) {
                Ascendant.LOGGER.warn("Could not read {}, using defaults", file, e);
                // Leaves the file as it is, so the user's settings are not overwritten by defaults.
                return;
            }
        }
        for (Entry<?> entry : ENTRIES) {
            String raw = props.getProperty(entry.key);
            // A key missing from the file leaves that entry at its current value, and the entry is
            // still written out below.
            if (raw == null) continue;
            try {
                // The value is trimmed so that trailing spaces after it do not break number or
                // enum parsing.
                entry.parse(raw.trim());
            } catch (RuntimeException e) {
                Ascendant.LOGGER.warn("Bad value for {} in {}: {}", entry.key, file, raw);
            }
        }
        // This writes the values in effect, not the raw text, so a clamped or rejected value is
        // replaced in the file: xpMultiplier=250 is saved as 100.0.
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                writer.write("# Ascendant settings. Restart the game after editing.\n");
                for (Entry<?> entry : ENTRIES) {
                    writer.write("\n# " + entry.comment + "\n");
                    writer.write(entry.key + "=" + entry.get() + "\n");
                }
            }
        } catch (IOException e) {
            Ascendant.LOGGER.warn("Could not write {}", file, e);
        }
    }

    /** One property: its key, its doc comment, and how to parse raw text into it. */
    public static abstract class Entry<T> {
        final String key;
        final String comment;
        T value;

        Entry(String key, String comment, T defaultValue) {
            this.key = key;
            this.comment = comment;
            this.value = defaultValue;
            // Because each entry registers itself, declaring a static entry field is enough for
            // load to read and write it.
            ENTRIES.add(this);
        }

        public T get() { return value; }

        abstract void parse(String raw);
    }

    public static final class DoubleValue extends Entry<Double> {
        private final double min;
        private final double max;

        DoubleValue(String key, String comment, double def, double min, double max) {
            super(key, comment, def);
            this.min = min;
            this.max = max;
        }

        @Override
        void parse(String raw) {
            // The parsed number is clamped into [min, max], so for xpMultiplier, -1 becomes 0.0
            // and 250 becomes 100.0.
            this.value = Math.max(min, Math.min(max, Double.parseDouble(raw)));
        }
    }

    public static final class IntValue extends Entry<Integer> {
        private final int min;
        private final int max;

        IntValue(String key, String comment, int def, int min, int max) {
            super(key, comment, def);
            this.min = min;
            this.max = max;
        }

        @Override
        void parse(String raw) {
            // Non-integer text such as 2.5 throws here, and load catches it.
            this.value = Math.max(min, Math.min(max, Integer.parseInt(raw)));
        }
    }

    public static final class BooleanValue extends Entry<Boolean> {
        BooleanValue(String key, String comment, boolean def) {
            super(key, comment, def);
        }

        @Override
        void parse(String raw) {
            // Only "true", in any letter case, gives true; any other text, such as "yes", gives
            // false rather than an error.
            this.value = Boolean.parseBoolean(raw);
        }
    }

    public static final class EnumValue<E extends Enum<E>> extends Entry<E> {
        EnumValue(String key, String comment, E def) {
            super(key, comment, def);
        }

        @Override
        void parse(String raw) {
            // The enum type is taken from the current value, which starts as the non-null default;
            // an unknown name throws, and load keeps the old value.
            this.value = Enum.valueOf(value.getDeclaringClass(), raw.toUpperCase(Locale.ROOT));
        }
    }
}
