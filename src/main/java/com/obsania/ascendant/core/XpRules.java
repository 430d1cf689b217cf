package com.obsania.ascendant.core;

/**
 * Pure XP-award formula shared by every mob + boss. Returns 0 for ARTIFICIAL
 * mobs, otherwise base-xp * tier.xpMultiplier * spawner/global mult,
 * scaled by the killer's share.
 */
public final class XpRules {
    private XpRules() {}

    public enum Source { NATURAL, SPAWNER, ARTIFICIAL }

    public static double award(double baseXp, int mobLevel, int playerLevel,
                               Source source, double spawnerMult,
                               double globalMult, double share) {
        // Artificial kills return before the tier lookup, so their multipliers never matter.
        if (source == Source.ARTIFICIAL) return 0.0;
        double xp = baseXp * Tier.of(mobLevel, playerLevel).xpMultiplier;
        // spawnerMult applies only to SPAWNER sources; NATURAL ignores it.
        if (source == Source.SPAWNER) xp *= spawnerMult;
        // Example: base 10, tier multiplier 1, SPAWNER with mult 0.5, global 1, share 0.5 gives
        // 2.5.
        return xp * globalMult * share;
    }
}
