/*
 * Rule-by-rule tests of the skill system: direct checks of Skill's cost and bonus formulas, then
 * game tests that rank one or two skills with SkillJobsTest.joinRanked, place a target, tick and
 * compare numbers. Many CsvSource rows pair a rank at a threshold with the rank just below it, or
 * with a case outside the rule, so each boundary is pinned.
 */
package com.obsania.ascendant.skill;

import static com.obsania.ascendant.skill.SkillJobsTest.joinRanked;
import static com.obsania.ascendant.skill.SkillJobsTest.target;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;
import com.obsania.ascendant.server.SkillEffects;
import com.obsania.ascendant.world.MobInfo;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SkillRulesTest {
    /**
     * Its method_7881 gives 72000, the base that quickDrawSkipsBowUseTicksOnly subtracts
     * method_6014 from. It is the non-bow control there and the held item that starts the block in
     * the riposte test.
     */
    static final class_1792 SHIELD = new class_1792(new class_1792.class_1793()) {
        @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8949; }
        @Override public int method_7881(class_1799 stack, class_1309 user) { return 72000; }
    };

    static class_1282 source(class_3222 p, class_5321<class_8110> type) {
        return p.method_37908().method_48963().method_48795(type);
    }

    /**
     * The rows encode a cost of 1 per rank below 10, 2 from 10 to 19, 3 from 20 to 24, and 0 from
     * 25 up or below 0. The total sums the costs of ranks 0 to rank−1, e.g. 10 + 9×2 = 28 at 19
     * and 30 + 4×3 = 42 at 24; it stays at 45 from 25 on.
     */
    @ParameterizedTest
    @CsvSource({"-1, 0, 0", "0, 1, 0", "9, 1, 9", "10, 2, 10", "19, 2, 28", "20, 3, 30", "24, 3, 42", "25, 0, 45", "40, 0, 45"})
    void upgradeCostsAndTotals(int rank, int cost, int total) {
        assertEquals(cost, Skill.costToUpgrade(rank));
        assertEquals(total, Skill.totalCost(rank));
    }

    @Test
    void bonusFormulasAtFullRank() {
        assertEquals(0.75, Skill.strengthBonus(25), 1e-9);
        assertEquals(0.3, Skill.agilityBonus(25), 1e-9);
        assertEquals(40.0, Skill.vitalityHealth(25));
        // 4.8 at rank 3 and 40 at rank 25 both fit 1.6 per rank. Leap height is held to its rank-0
        // value below 0 and its rank-25 value above 25.
        assertEquals(4.8, Skill.vitalityHealth(3));
        assertEquals(0.6, Skill.enduranceMultiplier(25), 1e-9);
        assertEquals(0.5, Skill.dexterityBonus(25), 1e-9);
        assertEquals(2.0, Skill.miningMultiplier(25), 1e-9);
        assertEquals(1.25, Skill.leapHeightBlocks(0));
        assertEquals(Skill.leapHeightBlocks(0), Skill.leapHeightBlocks(-3));
        assertEquals(Skill.leapHeightBlocks(25), Skill.leapHeightBlocks(40));
        assertTrue(Skill.leapHeightBlocks(25) > 2.0);
        assertEquals(40.0, Skill.ENDURANCE.displayValue(25, 24));
        assertEquals(29.0, Skill.PERCEPTION.displayValue(5, 24));
        assertEquals(100.0, Skill.EXCAVATION.displayValue(25, 24), 1e-9);
    }

    /**
     * A 10-point hit taken from 20. Endurance keeps 1 − 0.016 per rank: 8.4 at 10 and 6 at 25.
     * Fire and blast lose a further 15% only at 25 (6 × 0.85 = 5.1), while rank-24 fire stays 10 ×
     * 0.616 = 6.16.
     */
    @ParameterizedTest
    @CsvSource({"0, generic, 10", "10, generic, 8.4", "25, generic, 6", "24, fire, 6.16", "25, fire, 5.1", "25, blast, 5.1"})
    void enduranceAndItsFireAndBlastCut(int rank, String type, double lost) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.ENDURANCE);
        game.tick(1);
        p.method_5643(source(p, type.equals("fire") ? class_8111.field_42337
                : type.equals("blast") ? class_8111.field_42333 : class_8111.field_42345), 10);
        assertEquals(lost, 20 - p.method_6032(), 1e-4);
    }

    /**
     * From 60, a 55 hit gives field_5904 only. A 2 hit 100 ticks later gives field_5907 but not
     * field_5904 again. After 1200 more ticks, field_5907 is removed so that a reapplication would
     * show; the 0.5 hit then brings back field_5904 without field_5907.
     */
    @Test
    void secondWindAndIronWillKeepTheirCooldowns() {
        Game game = new Game();
        class_3222 p = joinRanked(game, 25, Skill.AGILITY, Skill.VITALITY);
        p.method_6033(60);
        game.tick(1);
        p.method_5643(source(p, class_8111.field_42345), 55);
        assertTrue(p.method_6059(class_1294.field_5904));
        assertFalse(p.method_6059(class_1294.field_5907));
        game.tick(100);
        p.method_5643(source(p, class_8111.field_42345), 2);
        assertFalse(p.method_6059(class_1294.field_5904));
        assertTrue(p.method_6059(class_1294.field_5907));
        game.tick(1200);
        p.method_6016(class_1294.field_5907);
        p.method_5643(source(p, class_8111.field_42345), 0.5F);
        assertTrue(p.method_6059(class_1294.field_5904));
        assertFalse(p.method_6059(class_1294.field_5907));
    }

    /**
     * Rank 25 gives ×1.3 to a hit 0 or 40 ticks after method_6021 and ×1.0 at 41; rank 24 gives
     * nothing. The second hit in the loop expects 1.0, so the bonus is spent on one hit. With only
     * dexterity ranked the base hit is 1, so the loss equals the factor.
     */
    @ParameterizedTest
    @CsvSource({"25, 0, 1.3", "25, 40, 1.3", "25, 41, 1.0", "24, 0, 1.0"})
    void riposteOpensOnABlockForFortyTicksAndOneHit(int rank, int wait, double factor) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.DEXTERITY);
        p.method_6122(class_1268.field_5808, new class_1799(SHIELD));
        p.method_36456(-90);
        p.method_6019(class_1268.field_5808);
        game.tick(6);
        target(game, ModEntities.HOLLOW_WISP, 2.5, 0.5).method_6121(p);
        p.method_6021();
        game.tick(wait);
        for (double f : new double[]{factor, 1.0}) {
            class_1308 mob = target(game, class_1299.field_6051, 2.5, 0.5);
            p.method_7324(mob);
            assertEquals(f, 1000 - mob.method_6032(), 1e-4);
        }
    }

    @ParameterizedTest
    @CsvSource({"25, 0, true, 1.1", "25, 0, false, 1.0", "24, 0, true, 1.0", "10, 1, false, 1.06", "10, 0, false, 1.0",
            "9, 1, false, 1.0"})
    void critAndPerceptionBonuses(int rank, int levelGap, boolean falling, double factor) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.STRENGTH, Skill.PERCEPTION);
        class_1308 mob = target(game, class_1299.field_6051, 2.5, 0.5);
        var progress = Game.data(p).progress;
        // The level argument becomes the mob's level minus levelGap. At rank 10 a mob one level
        // above gives ×1.06, while a gap of 0 or rank 9 gives nothing. Falling rows set field_6017
        // to 1 with method_24830(false), and only rank 25 turns that into ×1.1.
        progress.load(MobInfo.of(mob).level - levelGap, 0, 0, 0, progress.ranksCopy());
        game.tick(30);
        p.field_6017 = falling ? 1 : 0;
        p.method_24830(!falling);
        p.method_7324(mob);
        assertEquals(factor * p.method_45325(class_5134.field_23721), 1000 - mob.method_6032(), 1e-4);
    }

    /**
     * At strength 10 a target 2 blocks away is pushed 0.46 along x instead of 0.4. Rank 9, or a
     * target 7 blocks away, stays at 0.4.
     */
    @ParameterizedTest
    @CsvSource({"10, 2.5, 0.46", "9, 2.5, 0.4", "10, 7.5, 0.4"})
    void heavyBlowsOnlyFromNearby(int rank, double x, double knockback) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.STRENGTH);
        class_1308 mob = target(game, class_1299.field_6051, x, 0.5);
        p.method_7324(mob);
        assertEquals(knockback, Math.abs(mob.method_18798().field_1352), 1e-6);
    }

    /**
     * Use is counted as 72000 − method_6014() for both items. Forty ticks read as 45, five
     * skipped, only for the bow at dexterity 10.
     */
    @ParameterizedTest
    @CsvSource({"10, true, 45", "9, true, 40", "10, false, 40"})
    void quickDrawSkipsBowUseTicksOnly(int rank, boolean bow, int used) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.DEXTERITY);
        p.method_6122(class_1268.field_5808, new class_1799(bow ? ModItems.RIFT_STEEL_BOW : SHIELD));
        p.method_6019(class_1268.field_5808);
        game.tick(40);
        assertEquals(used, 72000 - p.method_6014());
    }

    /**
     * Sprinting at rank 25 adds 0.03 to the 0.2 z push that rank 24 gets; not sprinting gives
     * none. The upward speed is 0.42 + 0.01 per rank, 0.67 at 25.
     */
    @ParameterizedTest
    @CsvSource({"25, true, 0.23", "24, true, 0.2", "25, false, 0"})
    void boundAddsToSprintJumpsOnly(int rank, boolean sprint, double vz) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.LEAP);
        p.method_5728(sprint);
        p.method_6043();
        assertEquals(vz, p.method_18798().field_1350, 1e-6);
        assertEquals(0.42 + 0.01 * rank, p.method_18798().field_1351, 1e-6);
    }

    /**
     * A targeting mob 10 blocks away gets field_5912 at perception 25; a mob 17 away, or any mob
     * at rank 24, does not. The second call 50 ticks later must find neither the first effect
     * still on nor a new one.
     */
    @ParameterizedTest
    @CsvSource({"25, 10, true", "25, 17, false", "24, 10, false"})
    void sixthSenseGlowsNearTargetersOncePer200Ticks(int rank, double distance, boolean glows) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.PERCEPTION);
        class_1308 mob = target(game, class_1299.field_6051, 0.5 + distance, 0.5);
        mob.method_5980(p);
        assertEquals(glows, mob.method_6059(class_1294.field_5912));
        game.tick(50);
        mob.method_5980(p);
        assertFalse(mob.method_6059(class_1294.field_5912));
    }

    /**
     * Rank 10 with 18 food and sprinting gives −0.03 from method_35219 after the 1.5-block move,
     * and one point over 400 ticks (10 to 11). Rank 9, or 17 food without sprinting, leaves 0 and
     * 10.
     */
    @ParameterizedTest
    @CsvSource({"10, 18, true, -0.03, 11", "9, 18, true, 0, 10", "10, 17, false, 0, 10"})
    void lightStrideAndWellFedTicks(int rank, int food, boolean sprint, double exhaustion, float health) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.AGILITY, Skill.VITALITY);
        p.method_7344().method_7580(food);
        p.method_5728(sprint);
        p.method_24830(true);
        p.method_6033(10);
        game.tick(1);
        p.method_5814(2.0, 64, 0.5);
        game.tick(400);
        assertEquals(exhaustion, p.method_7344().method_35219(), 1e-6);
        assertEquals(health, p.method_6032(), 1e-6);
    }

    @Test
    void cushionMiningAndAReset() {
        Game game = new Game();
        class_3222 p = joinRanked(game, 25);
        p.method_24830(true);
        p.method_6033(60);
        assertEquals(2.0, p.method_7351(class_2246.field_10102.method_9564()), 1e-6);
        p.method_5747(10, 1, source(p, class_8111.field_42342));
        // A fall of 10 at endurance 25: ceil(7 × 0.75) = 6, times 0.6 = 3.6, so 56.4 of 60
        // remains.
        assertEquals(60 - Math.ceil(7 * 0.75) * 0.6, p.method_6032(), 1e-4);
        Game.data(p).progress.refundAll();
        SkillEffects.applyAll(p);
        // After refundAll and applyAll, 20 shows that vitality's 40 is gone, mining drops from
        // Skill.miningMultiplier(25) = 2.0 to 1.0, and method_6195 is empty on all four instances.
        assertEquals(20, p.method_6032());
        assertEquals(1.0, p.method_7351(class_2246.field_10102.method_9564()), 1e-6);
        for (class_1324 a : new class_1324[]{p.method_5996(class_5134.field_23721), p.method_5996(class_5134.field_23716),
                p.method_5996(class_5134.field_49077), p.method_5996(class_5134.field_23718)})
            assertTrue(a.method_6195().isEmpty());
    }

    /**
     * Rank 24 turns 400 ores into exactly 400 raw iron. At 25 with the pickaxe, the test allows 10
     * to 80 extra around the 40 that one in ten predicts; the axe yields none.
     */
    @ParameterizedTest
    @CsvSource({"25, rift_steel_pickaxe, 410, 480", "24, rift_steel_pickaxe, 400, 400", "25, rift_steel_axe, 0, 0"})
    void prospectorAddsAboutOneOreInTenOnlyAtFullRankWithTheRightTool(int rank, String tool, int least, int most) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.EXCAVATION);
        p.method_6122(class_1268.field_5808, item(tool));
        class_3218 world = game.server.method_30002();
        class_2338 pos = new class_2338(3, 64, 0);
        for (int i = 0; i < 400; i++) {
            world.method_8501(pos, class_2246.field_10212.method_9564());
            p.field_13974.method_14266(pos);
        }
        int rawIron = 0;
        for (class_1542 drop : world.method_8390(class_1542.class, new class_238(0, 60, -4, 8, 70, 4), e -> true)) {
            assertEquals(class_1802.field_33400, drop.method_6983().method_7909());
            rawIron += drop.method_6983().method_7947();
        }
        assertTrue(rawIron >= least && rawIron <= most, "raw iron from 400 ores: " + rawIron);
    }

    @ParameterizedTest
    @CsvSource({"10, 1.0", "9, 0.2"})
    void aquaMiningCancelsTheUnderwaterSlowdownFromRankTen(int rank, double factor) {
        Game game = new Game();
        class_3222 p = joinRanked(game, rank, Skill.EXCAVATION);
        p.method_24830(true);
        float dry = p.method_7351(class_2246.field_10212.method_9564());
        p.method_37908().method_8501(p.method_24515().method_10084(), class_2246.field_10382.method_9564());
        // Rank 10 keeps method_7351 unchanged once field_10382 is placed at
        // method_24515().method_10084(); rank 9 cuts it to 0.2 of the dry value.
        assertEquals(factor, p.method_7351(class_2246.field_10212.method_9564()) / dry, 1e-6);
    }

    @ParameterizedTest
    @CsvSource({"rift_steel, rift_steel, 1.1", "void_steel, void_steel, 1.2", "void_steel, rift_steel, 1.0"})
    void fullSetRaisesKillXp(String helmet, String rest, double factor) {
        Game game = new Game();
        class_3222 p = game.join("Steve");
        double[] xp = new double[2];
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                p.method_5673(class_1304.field_6169, item(helmet + "_helmet"));
                p.method_5673(class_1304.field_6174, item(rest + "_chestplate"));
                p.method_5673(class_1304.field_6172, item(rest + "_leggings"));
                p.method_5673(class_1304.field_6166, item(rest + "_boots"));
            }
            class_1308 mob = target(game, class_1299.field_6051, 2.5, 0.5);
            mob.method_6033(1);
            game.tick(1);
            p.method_7324(mob);
            // The second pass keeps only its own gain, so the ratio isolates the armour: a full
            // rift set gives ×1.1, a full void set ×1.2, and a rift body under a void helmet ×1.0.
            xp[i] = Game.data(p).progress.xp() - (i == 0 ? 0 : xp[0]);
        }
        assertEquals(factor, xp[1] / xp[0], 1e-9);
    }

    @ParameterizedTest
    @CsvSource({"rift_steel_axe, wisp, 1.15", "rift_steel_pickaxe, zombie, 1.0", "void_steel_pickaxe, warden, 1.25",
            "captains_blade, wisp, 1.0", "captains_blade, warden, 1.2", "sovereigns_edge, warden, 1.3"})
    void weaponBonusesByVictim(String weapon, String victim, double factor) {
        Game game = new Game();
        class_3222 p = game.join("Steve");
        p.method_6122(class_1268.field_5808, item(weapon));
        class_1308 mob = target(game, victim.equals("zombie") ? class_1299.field_6051
                : victim.equals("wisp") ? ModEntities.HOLLOW_WISP : ModEntities.GRAVEWARDEN, 2.5, 0.5);
        game.tick(1);
        p.method_7324(mob);
        // Dividing out p's method_45325(field_23721), read after equipping, cancels the weapon's
        // own damage, leaving only the bonus against that victim.
        assertEquals(factor * p.method_45325(class_5134.field_23721), 1000 - mob.method_6032(), 1e-4);
    }

    static class_1799 item(String name) {
        return new class_1799(class_7923.field_41178.method_10223(com.obsania.ascendant.Ascendant.id(name)));
    }
}
