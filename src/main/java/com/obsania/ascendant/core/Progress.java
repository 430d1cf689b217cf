package com.obsania.ascendant.core;

import java.util.Arrays;

/** Per-player state: level, XP, skill points and 8 skill ranks. Pure logic, no MC types. */
public final class Progress {
    private int level = 1;
    private double xp = 0;
    private int sp = 0;
    private int bossSp = 0;
    /**
     * Indexed by Skill ordinal, and load copies arrays position by position, so reordering Skill
     * moves ranks between skills.
     */
    private final int[] ranks = new int[Skill.values().length];

    public int level() { return level; }
    public double xp() { return xp; }
    public int sp() { return sp; }
    public int bossSp() { return bossSp; }
    public int rank(Skill s) { return ranks[s.ordinal()]; }
    public int[] ranksCopy() { return ranks.clone(); }

    /** Result of XP gain: how many levels were crossed and how much SP was credited in total. */
    public static final class Gain {
        public final int levelsGained;
        public final int spGained;
        Gain(int levelsGained, int spGained) { this.levelsGained = levelsGained; this.spGained = spGained; }
    }

    public Gain addXp(double amount, int maxLevel) {
        // At or past maxLevel no XP is kept, so a capped player always holds 0 XP.
        if (amount <= 0 || level >= maxLevel) {
            if (level >= maxLevel) xp = 0;
            return new Gain(0, 0);
        }
        xp += amount;
        int levels = 0;
        int spGain = 0;
        // One gain can cross several levels. SP is credited for each level reached.
        while (level < maxLevel && xp >= XpCurve.xpToNext(level)) {
            xp -= XpCurve.xpToNext(level);
            level++;
            levels++;
            spGain += XpCurve.spForReaching(level);
        }
        // Leftover XP is dropped on reaching the cap.
        if (level >= maxLevel) xp = 0;
        sp += spGain;
        return new Gain(levels, spGain);
    }

    public boolean canUpgrade(Skill s) {
        int r = rank(s);
        return r < Skill.MAX_RANK && sp >= Skill.costToUpgrade(r);
    }

    public boolean upgrade(Skill s) {
        if (!canUpgrade(s)) return false;
        // The cost is read before the rank is raised.
        sp -= Skill.costToUpgrade(rank(s));
        ranks[s.ordinal()]++;
        return true;
    }

    /** Total SP currently invested in ranks. */
    public int spentSp() {
        int sum = 0;
        for (Skill s : Skill.values()) sum += Skill.totalCost(rank(s));
        return sum;
    }

    /** Reset all skills and return the invested SP (does not touch level/XP). */
    public void refundAll() {
        // Refund uses totalCost, so it matches what was paid: rank 12 refunds 10×1 + 2×2 = 14.
        sp += spentSp();
        Arrays.fill(ranks, 0);
    }

    /** Credits SP earned outside leveling; tracked separately so setLevel keeps it. */
    public void addBossSp(int amount) {
        bossSp += amount;
        sp += amount;
    }

    /** Adjusts the SP balance; it floors at 0. */
    public void addSp(int amount) {
        sp = Math.max(0, sp + amount);
    }

    /** Sets the level directly. XP resets; SP becomes adjusted to the new level's total. */
    public void setLevel(int newLevel, int maxLevel) {
        level = Math.max(1, Math.min(maxLevel, newLevel));
        xp = 0;
        // Budget is level SP plus boss SP minus invested SP. Any earlier unspent balance is
        // replaced, not kept.
        int available = XpCurve.spEarnedByLevel(level) + bossSp - spentSp();
        if (available < 0) { // invested SP exceeds the budget: reset all ranks
            Arrays.fill(ranks, 0);
            available = XpCurve.spEarnedByLevel(level) + bossSp;
        }
        sp = available;
    }

    /** Lose a fraction of the current level's XP. */
    public void loseLevelXpFraction(double fraction) {
        // A fraction of 0.25 on 80 XP leaves 60. A fraction above 1 floors at 0.
        xp = Math.max(0, xp * (1 - fraction));
    }

    /**
     * Values are clamped, not rejected. Level has no upper clamp here. A null or short ranks array
     * leaves the remaining ranks at 0, and extra entries are ignored.
     */
    public void load(int level, double xp, int sp, int bossSp, int[] ranks) {
        this.level = Math.max(1, level);
        this.xp = Math.max(0, xp);
        this.sp = Math.max(0, sp);
        this.bossSp = Math.max(0, bossSp);
        Arrays.fill(this.ranks, 0);
        if (ranks != null) {
            for (int i = 0; i < Math.min(ranks.length, this.ranks.length); i++) {
                this.ranks[i] = Math.max(0, Math.min(Skill.MAX_RANK, ranks[i]));
            }
        }
    }

    /** Copies another progress into this one. */
    public void copyFrom(Progress o) {
        load(o.level, o.xp, o.sp, o.bossSp, o.ranks);
    }
}
