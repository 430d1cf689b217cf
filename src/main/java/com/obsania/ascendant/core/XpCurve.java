package com.obsania.ascendant.core;

/**
 * Single source of truth for the leveling curve and skill-point grants.
 */
public final class XpCurve {
    /**
     * Upper level bound used as a default elsewhere; nothing in this class enforces it.
     */
    public static final int DEFAULT_MAX_LEVEL = 300;

    private XpCurve() {}

    /** XP to advance from level L to L+1. */
    public static int xpToNext(int level) {
        // Levels below 1 are priced as level 1, so xpToNext(0) and xpToNext(-5) both return 15.
        if (level < 1) level = 1;
        // Rounded cost: level 1 gives 15.115 → 15, level 10 gives about 24.13 → 24.
        return (int) Math.round(15.0 + 0.115 * Math.pow(level, 1.9));
    }

    /**
     * Sum of xpToNext over levels 1..level-1, so level 1 or less yields 0 and level 3 yields 15 +
     * 15 = 30.
     */
    public static long totalToReach(int level) {
        long sum = 0;
        for (int l = 1; l < level; l++) sum += xpToNext(l);
        return sum;
    }

    /** SP granted on arrival at the given level: 1, plus 2 more on each
     *  LEVEL milestone (10, 20, 30, ...). */
    public static int spForReaching(int newLevel) {
        return 1 + (newLevel % 10 == 0 ? 2 : 0);
    }

    /** Total SP earned while a player is at the given level. Level 1 base;
     *  each level after grants spForReaching. */
    public static int spEarnedByLevel(int level) {
        // Example: level 25 gives 24 + 2*2 = 28, the same as summing spForReaching over 2..25.
        if (level <= 1) return 0;
        // sum over reaching levels 2..level, plus the extra +2 at multiples of 10
        return (level - 1) + 2 * (level / 10);
    }
}
