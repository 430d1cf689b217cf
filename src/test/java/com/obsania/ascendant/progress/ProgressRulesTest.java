/*
 * Unit tests of the pure progression rules in XpCurve and Progress, with the level cap fixed at
 * 300. They cover the xp curve, skill point grants, multi-level gains, the cap, setLevel
 * rebudgeting, upgrade limits, refunds and clamping in load. Each test builds its Progress through
 * atLevel, which calls setLevel so the starting points match that level's grant.
 */
package com.obsania.ascendant.progress;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.core.XpCurve;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

class ProgressRulesTest {
    private static final int MAX = 300;

    private static Progress atLevel(int level) {
        Progress p = new Progress();
        p.setLevel(level, MAX);
        return p;
    }

    @ParameterizedTest
    @CsvSource({"-5, 15", "1, 15", "9, 22", "10, 24", "100, 741", "299, 5829"})
    void xpToNextFollowsTheRoundedCurve(int level, int xp) {
        assertEquals(xp, XpCurve.xpToNext(level));
    }

    @ParameterizedTest
    @CsvSource({"0, 0", "1, 0", "3, 30", "5, 63"})
    void totalToReachSumsTheLevelsBelow(int level, long total) {
        assertEquals(total, XpCurve.totalToReach(level));
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 9, 10, 11, 25, 100, 300})
    void spEarnedByLevelMatchesTheGrants(int level) {
        int sum = 0;
        for (int l = 2; l <= level; l++) sum += XpCurve.spForReaching(l);
        assertEquals(sum, XpCurve.spEarnedByLevel(level));
        // Every multiple of ten grants 3 points, and spEarnedByLevel must equal the sum of the
        // per-level grants from level 2 up.
        assertEquals(3, XpCurve.spForReaching(level * 10));
    }

    @Test
    void oneGainCrossesSeveralLevelsAndAMilestone() {
        Progress p = atLevel(8);
        // Gives enough xp for levels 9, 10 and 11 plus 2.5 spare. The leftover carries into level
        // 11, and the points come to 1 + 3 + 1 = 5 because milestone 10 pays 3.
        Progress.Gain gain = p.addXp(XpCurve.xpToNext(8) + XpCurve.xpToNext(9) + XpCurve.xpToNext(10) + 2.5, MAX);
        assertEquals(11, p.level());
        assertEquals(2.5, p.xp(), 1e-9);
        assertEquals(3, gain.levelsGained);
        assertEquals(5, gain.spGained);
        assertEquals(7 + 5, p.sp());
        // Negative xp is ignored: no levels are gained and the stored 2.5 is unchanged.
        assertEquals(0, p.addXp(-4, MAX).levelsGained);
        assertEquals(2.5, p.xp(), 1e-9);
    }

    @Test
    void theCapStopsLevelsAndDropsXp() {
        Progress p = atLevel(MAX - 1);
        // At the cap any surplus xp is discarded rather than stored. Xp reads 0 after reaching
        // 300, stays 0 on later gains, and those gains grant no points.
        Progress.Gain gain = p.addXp(1e9, MAX);
        assertEquals(MAX, p.level());
        assertEquals(0, p.xp());
        assertEquals(1, gain.levelsGained);
        assertEquals(0, p.addXp(50, MAX).spGained);
        assertEquals(0, p.xp());
        assertEquals(MAX, p.level());
    }

    @Test
    void setLevelGivesTheBudgetKeepingRanksAndBossSp() {
        Progress p = atLevel(25);
        p.addBossSp(3);
        // Twelve strength ranks cost 14 points here, which the budget check below subtracts.
        for (int i = 0; i < 12; i++) p.upgrade(Skill.STRENGTH);
        p.addSp(100);
        p.addXp(5, MAX);
        // setLevel recomputes the points as the level-20 grant of 23, plus 3 boss points, minus
        // the 14 spent on ranks. It ignores the 100 added through addSp, keeps the ranks and
        // zeroes xp.
        p.setLevel(20, MAX);
        assertEquals(12, p.rank(Skill.STRENGTH));
        assertEquals(23 + 3 - 14, p.sp());
        assertEquals(0, p.xp());
    }

    @Test
    void setLevelBelowTheInvestedSpResetsEveryRank() {
        Progress p = atLevel(30);
        p.addBossSp(2);
        for (int i = 0; i < 12; i++) p.upgrade(Skill.VITALITY);
        // The level-5 budget of 4 plus 2 boss points cannot cover the 14 invested, so every rank
        // resets and all 6 points become free.
        p.setLevel(5, MAX);
        assertEquals(0, p.rank(Skill.VITALITY));
        assertEquals(4 + 2, p.sp());
    }

    @ParameterizedTest
    @CsvSource({"0, 1", "-7, 1", "400, 300"})
    void setLevelClampsToOneAndTheCap(int asked, int reached) {
        assertEquals(reached, atLevel(asked).level());
    }

    @Test
    void refundReturnsWhatWasPaidAndUpgradesStopAtTheLimits() {
        Progress p = atLevel(MAX);
        int before = p.sp();
        // Thirty upgrades overshoot MAX_RANK, and the extra calls are refused without charge.
        // Reaching the top rank costs 45 in total, and one agility rank costs 1.
        for (int i = 0; i < 30; i++) p.upgrade(Skill.STRENGTH);
        p.upgrade(Skill.AGILITY);
        assertEquals(Skill.MAX_RANK, p.rank(Skill.STRENGTH));
        assertEquals(before - 45 - 1, p.sp());
        // refundAll returns every spent point, keeps the level and zeroes all ranks.
        p.refundAll();
        assertEquals(before, p.sp());
        assertEquals(MAX, p.level());
        assertArrayEquals(new int[Skill.values().length], p.ranksCopy());

        Progress poor = atLevel(10);
        // Level 10 gives 11 points. Ten upgrades at 1 point each leave 1, which is too few for the
        // next strength rank.
        for (int i = 0; i < 10; i++) poor.upgrade(Skill.STRENGTH);
        assertFalse(poor.upgrade(Skill.STRENGTH));
        assertEquals(1, poor.sp());
        // addSp with a negative amount floors the points at 0.
        poor.addSp(-10);
        assertEquals(0, poor.sp());
    }

    @Test
    void loadClampsBadValues() {
        Progress p = atLevel(40);
        int n = Skill.values().length;
        int[] ranks = new int[n + 2];
        ranks[0] = -3;
        ranks[1] = 99;
        ranks[2] = 7;
        ranks[n] = 5;
        // The arguments are level, xp, sp, boss sp and ranks. Negative values clamp to their
        // floors, ranks clamp into 0 to MAX_RANK, and entries past the skill count are ignored.
        p.load(-2, -1.5, -4, -9, ranks);
        assertEquals(1, p.level());
        assertEquals(0, p.xp());
        assertEquals(0, p.sp());
        assertEquals(0, p.bossSp());
        int[] want = new int[n];
        want[1] = Skill.MAX_RANK;
        want[2] = 7;
        assertArrayEquals(want, p.ranksCopy());

        // load takes no cap, so level 500 is kept, and a short ranks array fills only the skills
        // it covers.
        p.load(500, 3, 2, 1, new int[]{4});
        assertEquals(500, p.level());
        assertEquals(4, p.ranksCopy()[0]);
        // A null ranks array clears every rank.
        p.load(2, 0, 0, 0, null);
        assertArrayEquals(new int[n], p.ranksCopy());
    }
}
