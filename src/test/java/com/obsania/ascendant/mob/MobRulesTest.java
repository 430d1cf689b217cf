/*
 * Table-driven checks of the pure mob rules. They cover MobSpec stat growth and natural level
 * rolls, MobLevels.resolve for ids without a spec, and the inclusive bounds of Tier and Rank. No
 * world is created; each assertion calls a static rule with the values from its CSV row.
 */
package com.obsania.ascendant.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obsania.ascendant.core.MobLevels;
import com.obsania.ascendant.core.MobSpec;
import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.Tier;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MobRulesTest {
    @ParameterizedTest
    @CsvSource({"ashen_knight, 30, 44, 7.5", "ashen_knight, 66, 44, 7.5", "ashen_knight, 84, 51, 8.2",
            "hollow_sovereign, 375, 1360, 28.8", "hollow_wisp, 13, 10, 2.0"})
    void healthAndDamageGrowAboveTheMinimumLevel(String id, int level, double health, double damage) {
        MobSpec spec = MobSpec.get(id);
        assertEquals(health, spec.healthAt(level));
        assertEquals(damage, spec.damageAt(level), 1e-9);
    }

    @ParameterizedTest
    @CsvSource({"0, 0.0, 12", "0, 0.999, 18", "0, 1.0, 18", "999, 0.0, 12", "1000, 0.0, 15", "2500, 0.0, 18",
            "-5000, 0.0, 12", "0, 0.5, 15"})
    void naturalLevelRollsInTheBandAndClimbsWithDistance(double distance, double random, int level) {
        assertEquals(level, MobSpec.HOLLOW_WISP.naturalLevel(distance, random));
    }

    @ParameterizedTest
    @CsvSource({"minecraft:zombie, 20, false, 9, 4", "zombie, 20, false, 24, 4", "minecraft:cow, 10, true, 1, 1",
            "minecraft:warden, 500, false, 210, 400", "mod:golem, 20, true, 1, 1", "mod:titan, 1000, false, 210, 80",
            "mod:mite, 0, false, 1, 4", "mod:brute, 25, false, 30, 4", "mod:brute, 26, false, 31, 10",
            "mod:ogre, 100, false, 120, 40"})
    void resolveUsesTheTableThenPassiveThenHealth(String id, double health, boolean passive, int level, double xp) {
        MobLevels.Entry e = MobLevels.resolve(id, health, passive);
        assertEquals(level, e.level);
        assertEquals(xp, e.xp);
    }

    @ParameterizedTest
    @CsvSource({"-30, TRIVIAL", "-29, EASY", "-12, EASY", "-11, EVEN", "6, EVEN", "7, HARD", "21, HARD",
            "22, DANGEROUS", "42, DANGEROUS", "43, DEADLY"})
    void tierBoundsAreInclusive(int diff, Tier tier) {
        assertEquals(tier, Tier.fromDiff(diff));
        assertEquals(tier, Tier.of(100 + diff, 100));
    }

    @ParameterizedTest
    @CsvSource({"-5, E", "30, E", "31, D", "60, D", "61, C", "105, C", "106, B", "150, B", "151, A", "210, A",
            "211, S", "2147483647, S"})
    void rankBoundsAreInclusive(int level, Rank rank) {
        assertEquals(rank, Rank.fromLevel(level));
    }
}
