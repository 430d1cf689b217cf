/*
 * Splits levels into six consecutive rank bands, each with a display color.
 */
package com.obsania.ascendant.core;

/**
 * Rank = level band: a level of 63 is a C (61-105).
 */
public enum Rank {
    E(1, 30, 0xA7B0BE),
    D(31, 60, 0x6FD39A),
    C(61, 105, 0x5CB8FF),
    B(106, 150, 0xB48CFF),
    A(151, 210, 0xFFB648),
    S(211, Integer.MAX_VALUE, 0xFF5C7A);

    public final int minLevel;
    public final int maxLevel;
    public final int color;

    Rank(int minLevel, int maxLevel, int color) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.color = color;
    }

    public static Rank fromLevel(int level) {
        // The first band whose maxLevel is at least the level wins, so zero or negative levels map
        // to E.
        for (Rank r : values()) if (level <= r.maxLevel) return r;
        return S;
    }
}
