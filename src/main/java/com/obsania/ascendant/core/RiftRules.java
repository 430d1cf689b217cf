package com.obsania.ascendant.core;

/**
 * Rift timing, composition and rewards. Pure logic; the ids from waveMobs always exist in MobSpec.
 */
public final class RiftRules {

    public static final int WAVES = 3;
    public static final int WAVE_PAUSE_TICKS = 300;     // 15s between waves
    public static final long LIFETIME_TICKS = 24000;    // 1 in-game day
    public static final int CORE_HITS = 6;              // attacks to break the core
    public static final int DAY = 24000;                // ticks per in-game day
    public static final int S_RIFT_MIN_LEVEL = 225;     // minimum player level for rank S rifts

    private RiftRules() {}

    /** Mobs in wave N (1-based): 4, 6, then 9 (the finale). */
    public static int waveSize(int wave) {
        // Out-of-range waves clamp: 0 acts as wave 1, 5 as wave 3.
        int w = Math.max(1, Math.min(WAVES, wave));
        return w == 1 ? 4 : (w == 2 ? 6 : 9);
    }

    /** Wave composition: two regular custom mobs of the rank (MobSpec ids). */
    public static String[] waveMobs(Rank rank) {
        switch (rank) {
            case E: return new String[] {"hollow_wisp", "bramble_imp"};
            case D: return new String[] {"stonehide_boar", "cave_stalker"};
            case C: return new String[] {"ashen_knight", "frost_revenant"};
            case B: return new String[] {"rift_sentinel", "dune_wraith"};
            // default covers both A and S, so S rifts spawn rank A mobs.
            default: return new String[] {"abyssal_watcher", "void_stalker"};
        }
    }

    public static int bonusXp(Rank rank) {
        switch (rank) {
            case E: return 40;
            case D: return 120;
            case C: return 350;
            case B: return 800;
            case A: return 1800;
            default: return 4000;
        }
    }

    public static int shards(Rank rank) {
        switch (rank) {
            case E: return 2;
            case D: return 3;
            case C: return 4;
            case B: return 6;
            case A: return 8;
            default: return 12;
        }
    }

    public static int essence(Rank rank) {
        switch (rank) {
            case B: return 2;
            case A: return 4;
            case S: return 8;
            default: return 0;
        }
    }

    /** Chance of a skill tome in the drop (higher rank, higher chance). */
    public static double skillTomeChance(Rank rank) {
        switch (rank) {
            case E: return 0.05;
            case D: return 0.10;
            case C: return 0.20;
            case B: return 0.35;
            case A: return 0.60;
            default: return 1.0;
        }
    }

    /** XP tomes in the drop: 2 from rank B up, otherwise 1. */
    public static int experienceTomes(Rank rank) {
        return rank.ordinal() >= Rank.B.ordinal() ? 2 : 1;
    }

    /** Rank roll: own band, 10% down / 20% up / 70% same. Rank S needs the Sovereign and level 225+. */
    public static Rank rollRank(int playerLevel, boolean sovereignDefeated, double random01) {
        Rank own = Rank.fromLevel(playerLevel);
        int idx = own.ordinal();
        // [0, 0.10) steps down and [0.80, 1) steps up. The clamp keeps E from going lower and S
        // from going higher.
        if (random01 < 0.10) idx--;
        else if (random01 >= 0.80) idx++;
        idx = Math.max(0, Math.min(Rank.values().length - 1, idx));
        Rank r = Rank.values()[idx];
        // A roll of S without the Sovereign, or below level 225, falls back to A.
        if (r == Rank.S && (!sovereignDefeated || playerLevel < S_RIFT_MIN_LEVEL)) r = Rank.A;
        return r;
    }

    /** Ticks until the next spawn: a random number of days between min and max. */
    public static long nextDelay(int minDays, int maxDays, double random01) {
        // Swapped or zero bounds are tolerated: (0, 0) gives 1 day = 24000 ticks. (2, 5) with 0.5
        // gives 3.5 days = 84000 ticks.
        int lo = Math.max(1, Math.min(minDays, maxDays));
        int hi = Math.max(lo, maxDays);
        return (long) ((lo + random01 * (hi - lo)) * DAY);
    }

    /** Portal level: 213-255 up to player level 255, then the player's level -8..+4, capped at 300. */
    public static int sRiftLevel(double random01, int playerLevel) {
        if (playerLevel > 255) {
            // random01 in [0, 1) gives offsets −8..+4: player 280 gets 272..284, capped at 300.
            return Math.min(XpCurve.DEFAULT_MAX_LEVEL, playerLevel - 8 + (int) Math.floor(random01 * 13));
        }
        // 43 values, 213..255, for random01 in [0, 1).
        return 213 + (int) Math.floor(random01 * 43); // 213-255
    }

    /** Horizontal direction from the spawn point: north = -Z, 8 possible values. */
    public static String direction(double dx, double dz) {
        // atan2(dx, -dz) puts 0° at north (−Z) and 90° at east (+X).
        double angle = Math.toDegrees(Math.atan2(dx, -dz));
        if (angle < 0) angle += 360;
        String[] dirs = {"north", "north_east", "east", "south_east", "south", "south_west", "west", "north_west"};
        // Rounds to the nearest 45° sector. Angles near 360 round to 8 and wrap back to north via
        // % 8.
        return dirs[(int) Math.round(angle / 45.0) % 8];
    }
}
