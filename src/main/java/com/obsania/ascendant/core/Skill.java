package com.obsania.ascendant.core;

import java.util.Locale;

/** Skill tree definitions and bonus formulas. Max 25 ranks per skill, perks at 10 and 25. */
public enum Skill {
    /**
     * Progress stores ranks by ordinal, so reordering constants moves saved ranks between skills.
     */
    STRENGTH,   // bonus melee damage
    AGILITY,    // bonus movement speed
    LEAP,       // jump velocity boost
    VITALITY,   // +max health
    ENDURANCE,  // -damage taken, multiplicative
    DEXTERITY,  // bonus attack speed
    PERCEPTION, // wider scan range
    EXCAVATION; // faster mining (mining speed multiplier)

    public static final int MAX_RANK = 25;
    public static final int PERK_1 = 10;
    public static final int PERK_2 = 25;

    public String id() { return name().toLowerCase(Locale.ROOT); }

    /** Cost of raising from `currentRank` to the next one. */
    public static int costToUpgrade(int currentRank) {
        if (currentRank < 0 || currentRank >= MAX_RANK) return 0;
        // Ranks 0-9 cost 1, 10-19 cost 2, 20-24 cost 3. Maxing one skill costs 10 + 20 + 15 = 45
        // SP.
        return currentRank < 10 ? 1 : (currentRank < 20 ? 2 : 3);
    }

    public static int totalCost(int rank) {
        int sum = 0;
        for (int i = 0; i < Math.min(rank, MAX_RANK); i++) sum += costToUpgrade(i);
        return sum;
    }

    // --- Bonus formulas ---

    public static double strengthBonus(int r) { return 0.03 * r; }       // +3%/rank

    public static double agilityBonus(int r) { return 0.012 * r; }       // +1.2%/rank

    public static double leapVelocity(int r) { return 0.01 * r; }        // +0.01/rank over vanilla

    /** Exact jump apex in blocks with this rank, from vanilla physics (g = 0.08, drag 0.98). */
    public static double leapHeightBlocks(int r) {
        // Rank 0 starts at the vanilla 0.42. Only this formula clamps the rank.
        double v = 0.42 + leapVelocity(clamp(r));
        double y = 0, best = 0;
        // 60 ticks is well past the apex for any rank 0-25.
        for (int t = 0; t < 60; t++) {
            y += v;
            best = Math.max(best, y);
            v = (v - 0.08) * 0.98;
        }
        return Math.round(best * 100) / 100.0;
    }

    /**
     * 1.6 health per rank, rounded to one decimal: rank 25 gives 40.0.
     */
    public static double vitalityHealth(int r) { return Math.round(16.0 * r) / 10.0; }

    /** Final damage multiplier taken (1.0 = full). -1.6%/rank, reaching -40% at rank 25. */
    public static double enduranceMultiplier(int r) { return 1.0 - 0.016 * r; }

    public static double dexterityBonus(int r) { return 0.02 * r; } // +2%/rank

    /** Perception scan range with a base value (blocks). +1 block/rank. */
    public static double scanRange(int base, int r) { return base + 1.0 * r; }

    public static double miningMultiplier(int r) { return 1.0 + 0.04 * r; } // +4%/rank

    /** Display value of this skill at rank r: percent, blocks or health depending on the skill. */
    public double displayValue(int r, int scanBase) {
        switch (this) {
            case STRENGTH: return strengthBonus(r) * 100.0;
            case AGILITY: return agilityBonus(r) * 100.0;
            case LEAP: return leapHeightBlocks(r);
            case VITALITY: return vitalityHealth(r);
            // Shown as a percent reduction, matching enduranceMultiplier: rank 25 shows 40.0.
            case ENDURANCE: return Math.round(1.6 * r * 10.0) / 10.0;
            case DEXTERITY: return dexterityBonus(r) * 100.0;
            case PERCEPTION: return scanRange(scanBase, r);
            default: return (miningMultiplier(r) - 1.0) * 100.0;
        }
    }

    private static int clamp(int r) {
        return Math.max(0, Math.min(MAX_RANK, r));
    }
}
