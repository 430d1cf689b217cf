/*
 * Sorts a mob's level relative to the player's into six tiers, each carrying an XP multiplier and
 * a color.
 */
package com.obsania.ascendant.core;

import java.util.Locale;

/** Difficulty tier relative to the player. */
public enum Tier {
    TRIVIAL(0.2, 0x8E96A3),
    EASY(0.6, 0x6FD39A),
    EVEN(1.0, 0xF2F4F8),
    HARD(1.25, 0xFFD15C),
    DANGEROUS(1.5, 0xFF8A3D),
    DEADLY(2.0, 0xFF4D5E);

    public final double xpMultiplier;
    public final int color;

    Tier(double xpMultiplier, int color) {
        this.xpMultiplier = xpMultiplier;
        this.color = color;
    }

    /** Tier from the level difference mob - player. */
    public static Tier fromDiff(int diff) {
        // All bounds are inclusive. For example, a mob at level 40 against a player at 30 gives a
        // diff of 10, so HARD with a 1.25 multiplier.
        if (diff <= -30) return TRIVIAL;
        if (diff <= -12) return EASY;
        if (diff <= 6) return EVEN;
        if (diff <= 21) return HARD;
        if (diff <= 42) return DANGEROUS;
        return DEADLY;
    }

    public static Tier of(int mobLevel, int playerLevel) {
        // Argument order matters: a positive diff means the mob outlevels the player.
        return fromDiff(mobLevel - playerLevel);
    }

    public String key() { return name().toLowerCase(Locale.ROOT); }
}
