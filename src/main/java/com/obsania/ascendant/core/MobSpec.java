package com.obsania.ascendant.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static tuning for the 12 custom mobs + 4 rank bosses. Health and damage grow with the
 * level above minLevel.
 */
public final class MobSpec {

    public final String id;
    public final int minLevel;
    public final int maxLevel;
    public final double health;
    public final double damage;
    public final double armor;
    public final double xp;
    public final double speed;
    public final double knockbackResistance;
    public final double followRange;
    public final boolean boss;

    private MobSpec(String id, int minLevel, int maxLevel, double health, double damage, double armor, double xp,
                    double speed, double knockbackResistance, double followRange, boolean boss) {
        this.id = id;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.health = health;
        this.damage = damage;
        this.armor = armor;
        this.xp = xp;
        this.speed = speed;
        this.knockbackResistance = knockbackResistance;
        this.followRange = followRange;
        this.boss = boss;
    }

    // Tier levels scaled x3 to the level range.
    private static final Map<String, MobSpec> ALL = new LinkedHashMap<>();

    public static final MobSpec HOLLOW_WISP = add("hollow_wisp", 4, 6, 10, 2.0, 0, 7, 0.30, 0, 24, false);     // rank E
    public static final MobSpec BRAMBLE_IMP = add("bramble_imp", 6, 9, 15, 2.5, 0, 9, 0.30, 0, 24, false);     // rank E
    public static final MobSpec STONEHIDE_BOAR = add("stonehide_boar", 12, 16, 28, 5.0, 5, 18, 0.27, 0.5, 24, false); // rank D
    public static final MobSpec CAVE_STALKER = add("cave_stalker", 15, 20, 26, 6.0, 2, 22, 0.31, 0, 24, false); // rank D
    public static final MobSpec ASHEN_KNIGHT = add("ashen_knight", 22, 28, 44, 7.5, 9, 40, 0.25, 0.3, 32, false); // rank C
    public static final MobSpec FROST_REVENANT = add("frost_revenant", 26, 32, 40, 7.0, 3, 45, 0.25, 0, 32, false); // rank C
    public static final MobSpec MIRE_LURKER = add("mire_lurker", 30, 35, 52, 8.5, 4, 55, 0.22, 0.4, 24, false); // rank C
    public static final MobSpec RIFT_SENTINEL = add("rift_sentinel", 38, 45, 76, 11.0, 12, 90, 0.21, 0.8, 32, false); // rank B
    public static final MobSpec DUNE_WRAITH = add("dune_wraith", 36, 44, 60, 9.5, 5, 80, 0.27, 0, 32, false); // rank B
    public static final MobSpec CINDER_HOUND = add("cinder_hound", 42, 50, 52, 9.5, 5, 85, 0.34, 0.2, 32, false); // rank B
    public static final MobSpec ABYSSAL_WATCHER = add("abyssal_watcher", 55, 62, 115, 13.0, 7, 180, 0.30, 0.6, 32, false); // rank A
    public static final MobSpec VOID_STALKER = add("void_stalker", 62, 70, 130, 14.0, 8, 220, 0.32, 0.3, 40, false); // rank A

    // Rank bosses have a single fixed level (min == max).
    public static final MobSpec ASHEN_CAPTAIN = add("ashen_captain", 32, 32, 200, 9.5, 11, 600, 0.27, 0.7, 40, true); // rank C
    public static final MobSpec GRAVEWARDEN = add("gravewarden", 48, 48, 330, 12.5, 7, 1500, 0.24, 0.6, 40, true); // rank B
    public static final MobSpec EMBER_TYRANT = add("ember_tyrant", 66, 66, 480, 15.0, 9, 3500, 0.25, 1.0, 48, true); // rank A
    public static final MobSpec HOLLOW_SOVEREIGN = add("hollow_sovereign", 85, 85, 680, 18.0, 14, 8000, 0.26, 1.0, 48, true); // rank S

    /**
     * min and max are tier levels stored ×3, e.g. hollow_wisp 4..6 becomes 12..18.
     */
    private static MobSpec add(String id, int min, int max, double hp, double dmg, double armor, double xp,
                               double speed, double kb, double follow, boolean boss) {
        MobSpec s = new MobSpec(id, min * MobLevels.LEVEL_SCALE, max * MobLevels.LEVEL_SCALE, hp, dmg, armor, xp,
                speed, kb, follow, boss);
        ALL.put(id, s);
        return s;
    }

    public static MobSpec get(String id) { return ALL.get(id); }

    public static List<MobSpec> all() { return Collections.unmodifiableList(new ArrayList<>(ALL.values())); }

    /**
     * Rank comes from the scaled minLevel: cave_stalker 45 is D, rift_sentinel 114 is B.
     */
    public Rank rank() { return Rank.fromLevel(minLevel); }

    /** +1/120 of base health per level above minLevel, rounded. */
    public double healthAt(int level) {
        // Levels at or below minLevel get base health. ashen_knight at 84 (min 66): 44 × (1 +
        // 18/120) = 50.6, rounded to 51.
        return Math.round(health * (1.0 + 1.0 / 120.0 * Math.max(0, level - minLevel)));
    }

    /** +0.5% of base damage per level above minLevel, rounded to one decimal. */
    public double damageAt(int level) {
        // 7.5 damage at 18 levels above min: 7.5 × 1.09 = 8.175, rounded to 8.2.
        return Math.round(damage * (1.0 + 0.005 * Math.max(0, level - minLevel)) * 10) / 10.0;
    }

    /** Random level in the band, +3 per 1000 blocks from spawn, capped at maxLevel. */
    public int naturalLevel(double distanceFromSpawn, double random01) {
        // span counts both ends. The min() keeps random01 = 1.0 from landing one past the band.
        int span = maxLevel - minLevel + 1;
        int lvl = minLevel + Math.min(span - 1, (int) Math.floor(random01 * span));
        // Every full 1000 blocks adds 3 levels: 2500 blocks adds 6. Negative distance counts as 0.
        lvl += 3 * (int) Math.floor(Math.max(0, distanceFromSpawn) / 1000.0);
        // The distance bonus can never lift the result above maxLevel.
        return Math.min(maxLevel, lvl);
    }

    /** Minimum distance from spawn for natural spawning: 500 for rank C, 1000 for rank B, else none. */
    public double minSpawnDistance() {
        Rank r = rank();
        // Bosses never get a distance limit, even ashen_captain (rank C) and gravewarden (rank B).
        if (boss) return 0;
        if (r == Rank.C) return 500;
        if (r == Rank.B) return 1000;
        return 0;
    }
}
