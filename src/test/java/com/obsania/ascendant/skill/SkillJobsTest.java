/*
 * Game tests that build a Game, join a player with joinRanked or Game.join, place mobs with
 * target, tick the server and check the numbers that skill ranks and void-steel gear produce.
 * joinRanked and target are static and SkillRulesTest reuses them, so changing their setup moves
 * the expected values there too.
 */
package com.obsania.ascendant.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;

import java.util.Arrays;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class SkillJobsTest {
    /** Joins "Steve" with the rank in the given skills (all when none given). */
    static class_3222 joinRanked(Game game, int rank, Skill... skills) {
        class_3222 p = new class_3222(game.server, game.server.method_30002(), "Steve");
        p.method_5808(0.5, 64, 0.5, 0, 0);
        // One slot per Skill ordinal. With no skills listed, every slot gets rank; otherwise only
        // the listed ones do, so joinRanked(game, 25, Skill.ENDURANCE) leaves the other seven at
        // 0. An ordinal of 8 or more would throw ArrayIndexOutOfBoundsException.
        int[] ranks = new int[8];
        if (skills.length == 0) Arrays.fill(ranks, rank);
        for (Skill s : skills) ranks[s.ordinal()] = rank;
        // The first argument, 60, is what critAndPerceptionBonuses overwrites. The ranks are
        // loaded before method_14570, so the values read straight after joining already reflect
        // them.
        Game.data(p).progress.load(60, 0, 0, 0, ranks);
        game.server.method_3760().method_14570(p);
        return p;
    }

    static class_1308 target(Game game, class_1299<? extends class_1308> type, double x, double z) {
        class_1308 mob = type.method_5883(game.server.method_30002());
        mob.method_5808(x, 64, z, 0, 0);
        // Every test reads a hit as 1000 minus method_6032, which relies on the 1000 set here and
        // on method_6033(1000).
        mob.method_5996(class_5134.field_23724).method_6192(0);
        mob.method_5996(class_5134.field_23716).method_6192(1000);
        mob.method_6033(1000);
        game.server.method_30002().method_8649(mob);
        return mob;
    }

    @Test
    void rankedPlayerJoinsWithModifiersAndItsPerksFire() {
        Game game = new Game();
        class_3222 p = joinRanked(game, 25);
        // 1.75 is 1 plus Skill.strengthBonus(25) = 0.75, and 60 is 20 plus
        // Skill.vitalityHealth(25) = 40.
        assertEquals(1.75, p.method_45325(class_5134.field_23721), 1e-9);
        assertEquals(60.0, p.method_6063(), 1e-6);
        class_1308 zombie = target(game, class_1299.field_6051, 2.5, 0.5);
        game.tick(30);
        p.field_6017 = 1.0F;
        p.method_24830(false);
        p.method_7324(zombie);
        // 1.75 × 1.1 = 1.925, where the 1.1 is the rank-25 falling row of
        // critAndPerceptionBonuses; 0.46 is the near row of heavyBlowsOnlyFromNearby.
        assertEquals(1.75 * 1.1, 1000 - zombie.method_6032(), 1e-4);
        assertEquals(0.46, Math.hypot(zombie.method_18798().field_1352, zombie.method_18798().field_1350), 1e-6);

        p.method_6033(4.5F);
        target(game, ModEntities.HOLLOW_WISP, 2.5, 0.5).method_6121(p);
        assertTrue(p.method_6059(class_1294.field_5904) && p.method_6059(class_1294.field_5907));
    }

    @Test
    void voidSteelGearRaisesHitsAndBendsItsArrows() {
        Game game = new Game();
        class_3222 p = game.join("Steve");
        p.method_6122(class_1268.field_5808, new class_1799(ModItems.VOID_STEEL_SWORD));
        class_1308 wisp = target(game, ModEntities.HOLLOW_WISP, 2.5, 0.5);
        game.tick(1);
        p.method_7324(wisp);
        assertEquals(8.5 * 1.25, 1000 - wisp.method_6032(), 1e-4);

        p.method_5673(class_1304.field_6169, new class_1799(ModItems.VOID_STEEL_HELMET));
        p.method_5673(class_1304.field_6174, new class_1799(ModItems.VOID_STEEL_CHESTPLATE));
        p.method_5673(class_1304.field_6172, new class_1799(ModItems.VOID_STEEL_LEGGINGS));
        p.method_5673(class_1304.field_6166, new class_1799(ModItems.VOID_STEEL_BOOTS));
        game.tick(25);
        target(game, ModEntities.HOLLOW_WISP, 2.5, 0.5).method_6121(p);
        assertEquals(2.0 * 0.8 * 0.2, 20 - p.method_6032(), 1e-4); // armor 24 takes 80 %

        p.method_6122(class_1268.field_5808, new class_1799(ModItems.VOID_STEEL_BOW));
        target(game, class_1299.field_6051, 4.0, 10.0);
        // Removing the wisp leaves the zombie at (4, 64, 10) as the only mob near the arrow's
        // path.
        wisp.method_5650(net.minecraft.class_1297.class_5529.field_26999);
        class_1667 arrow = new class_1667(game.server.method_30002(), p, new class_1799(ModItems.THORN), p.method_6047());
        arrow.method_5808(0.5, 65, 2.5, 0, 0);
        arrow.method_18800(0, 0, 1);
        game.server.method_30002().method_8649(arrow);
        game.tick(4);
        class_243 v = arrow.method_18798();
        // The arrow starts at x 0.5 moving (0, 0, 1). After 4 ticks its x speed must pass 0.3
        // toward the zombie at x 4 yet stay below its z speed.
        assertTrue(v.field_1352 > 0.3 && v.field_1352 < v.field_1350, v.toString());
    }
}
