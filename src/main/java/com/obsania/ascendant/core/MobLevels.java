/*
 * Gives vanilla mobs a level and an XP reward. Known ids come from a fixed table whose tier levels
 * are multiplied by LEVEL_SCALE. Unknown passive mobs get level 1 and 1 XP. Any other unknown mob
 * gets a level derived from its max health, with XP taken from the rank that level falls in.
 */
package com.obsania.ascendant.core;

import java.util.HashMap;
import java.util.Map;

/** Level + XP reward per Minecraft mob. */
public final class MobLevels {

    public static final class Entry {
        public final int level;
        public final double xp;
        public Entry(int level, double xp) { this.level = level; this.xp = xp; }
    }

    /**
     * Keys are stored as "minecraft:" plus the path, so lookups must pass the full namespaced id.
     */
    private static final Map<String, Entry> TABLE = new HashMap<>();

    /**
     * Indexed by Rank ordinal, with one value for each of the six ranks from E to S.
     */
    private static final double[] RANK_XP = {4, 10, 20, 40, 80, 200};

    /** Multiplier applied to the tier levels in the table. */
    public static final int LEVEL_SCALE = 3;

    private static void put(String path, int tierLevel, double xp) {
        // For example, put("creeper", 5, 5) stores level 15 with 5 XP.
        TABLE.put("minecraft:" + path, new Entry(tierLevel * LEVEL_SCALE, xp));
    }

    static {
        for (String id : new String[]{"zombie", "drowned", "husk", "zombie_villager", "spider"}) put(id, 3, 4);
        put("skeleton", 4, 4); put("stray", 4, 4);
        put("slime", 4, 3);   put("magma_cube", 4, 3);
        put("silverfish", 2, 2); put("endermite", 3, 3);
        put("creeper", 5, 5); put("cave_spider", 5, 4);
        put("pillager", 8, 6); put("witch", 8, 8); put("phantom", 9, 6);
        put("zombified_piglin", 7, 5); put("piglin", 8, 6);
        put("bee", 2, 2); put("enderman", 12, 10); put("vindicator", 14, 10);
        put("hoglin", 15, 10); put("zoglin", 15, 10); put("blaze", 16, 10);
        put("evoker", 18, 15); put("ghast", 18, 12); put("guardian", 20, 12);
        put("vex", 12, 4); put("polar_bear", 11, 8); put("iron_golem", 18, 6);
        put("wolf", 4, 2); put("wither_skeleton", 22, 15); put("ravager", 24, 30);
        put("piglin_brute", 26, 20); put("shulker", 30, 20);
        // bosses
        put("elder_guardian", 40, 200); put("warden", 70, 400);
        put("wither", 75, 1000); put("ender_dragon", 80, 1500);
    }

    private MobLevels() {}

    public static boolean isKnown(String id) { return TABLE.containsKey(id); }

    /** Level/XP for a mob: table entry, else passive default, else scaled from max health. */
    public static Entry resolve(String id, double maxHealth, boolean passive) {
        Entry e = TABLE.get(id);
        // A table entry wins even when the caller flags the mob as passive.
        if (e != null) return e;
        if (passive) return new Entry(1, 1);
        // Example: max health 20 gives 20/2.5*3 = 24, which is level 24, rank E, 4 XP. Health 200
        // gives 240, which is capped at rank A's max of 210 and earns 80 XP.
        int level = (int) Math.max(1, Math.min(Rank.A.maxLevel, Math.round(maxHealth / 2.5 * LEVEL_SCALE)));
        return new Entry(level, RANK_XP[Rank.fromLevel(level).ordinal()]);
    }
}
