/*
 * Checks how mob kills turn into player XP. One test follows the full path from a sword kill to a
 * level-up and on to ClientProgress; another checks XpRules.award across mob level, spawn source
 * and share. Others cover credit that fades after the last hit, assist shares by distance, pets
 * crediting their owner, and no award at the level cap. zombie() and kill() are also used by
 * AscendantConfigTest; strike() deals damage from a given attacker in one call without ticking.
 */
package com.obsania.ascendant.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.client.ClientProgress;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.registry.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_6025;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class KillXpTest {
    /**
     * Spawns a zombie at 2.5, 64, 0.5, two blocks from a freshly joined player, calling
     * method_5943 with field_16459 before adding it; the first test relies on the result being a
     * level 9 zombie.
     */
    static class_1308 zombie(Game game) {
        class_3218 world = game.server.method_30002();
        class_1308 mob = class_1299.field_6051.method_5883(world);
        mob.method_5808(2.5, 64, 0.5, 0, 0);
        mob.method_5943(world, world.method_8404(new class_2338(2, 64, 0)), class_3730.field_16459, null);
        world.method_8649(mob);
        return mob;
    }

    static void kill(Game game, class_3222 player, class_1308 mob) {
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.RIFT_STEEL_SWORD));
        // Hits once every 10 ticks until the mob is dead, stopping after 100 hits so a mob that
        // never dies cannot hang the test.
        for (int hit = 0; hit < 100 && mob.method_5805(); hit++) {
            player.method_7324(mob);
            game.tick(10);
        }
    }

    private static void strike(class_1309 mob, class_1309 attacker, float amount) {
        mob.method_5643(mob.method_37908().method_48963().method_48812(attacker), amount);
    }

    /**
     * A zombie subclass whose method_35057 returns the given owner, so a kill it makes can be
     * traced back to that owner.
     */
    static class Pet extends class_1642 implements class_6025 {
        final class_1309 owner;
        Pet(Game game, class_1309 owner) { super(class_1299.field_6051, game.server.method_30002()); this.owner = owner; }
        @Override public class_1309 method_35057() { return owner; }
    }

    @Test
    void aLevelNineZombieGivesHardTierXpAndTheClientSeesIt() {
        Game game = new Game();
        class_3222 player = game.join("Steve");
        // Starting at 12 XP, the kill adds the base 4 times 1.25, which is 5, giving 17. Reaching
        // level 2 costs 15 of it, leaving 2, and the level-up gives 1 skill point; ClientProgress
        // must mirror the same level and XP.
        Game.data(player).progress.addXp(12, 300);
        kill(game, player, zombie(game));
        PlayerData data = Game.data(player);
        assertEquals(2, data.progress.level());
        assertEquals(12 + 4 * 1.25 - 15, data.progress.xp(), 1e-9);
        assertEquals(1, data.progress.sp());
        assertEquals(2, ClientProgress.get().level());
        assertEquals(2.0, ClientProgress.get().xp(), 1e-9);
    }

    /**
     * Columns: base XP, mob level, player level, source, share, expected award; 0.25 and 2.0 are
     * passed below as the last two factors before share. Base 10 with mob level 9 against player 1
     * gives 25, which is 10 times 2.0 times 1.25. SPAWNER takes a quarter of that, 6.25, and
     * ARTIFICIAL gives 0. At half share, mob level 1 against 40 gives 2, mob 70 gives 20, and a
     * level 40 SPAWNER mob gives 3.75.
     */
    @ParameterizedTest
    @CsvSource({"10, 9, 1, NATURAL, 1, 25", "10, 9, 1, SPAWNER, 1, 6.25", "10, 9, 1, ARTIFICIAL, 1, 0",
            "10, 1, 40, NATURAL, 0.5, 2", "10, 70, 1, NATURAL, 0.5, 20", "10, 40, 1, SPAWNER, 0.5, 3.75"})
    void xpFollowsTierOriginAndShare(double base, int mob, int player, XpRules.Source source, double share, double xp) {
        assertEquals(xp, XpRules.award(base, mob, player, source, 0.25, 2.0, share), 1e-9);
    }

    /**
     * The player hits once, then after the given ticks the mob dies from 1000 damage from the
     * method_48830 source. At once the player gets the full 5.0, at 150 ticks half as an assist,
     * and at 250 nothing.
     */
    @ParameterizedTest
    @CsvSource({"0, 5.0", "150, 2.5", "250, 0"})
    void aLaterDeathCreditsTheLastHitterThenAsAnAssist(int ticks, double xp) {
        Game game = new Game();
        class_3222 player = game.join("Steve");
        class_1308 mob = zombie(game);
        player.method_7324(mob);
        game.tick(ticks);
        mob.method_5643(mob.method_37908().method_48963().method_48830(), 1000f);
        assertEquals(xp, Game.data(player).progress.xp(), 1e-9);
    }

    /**
     * The helper strikes first from 10 or 40 blocks past the zombie. The killer always gets the
     * full 5.0, and the helper gets 2.5 only from the nearer spot.
     */
    @ParameterizedTest
    @CsvSource({"10, 2.5", "40, 0"})
    void helpersInRangeShareTheKill(double distance, double xp) {
        Game game = new Game();
        class_3222 killer = game.join("Steve");
        class_3222 helper = game.join("Alex");
        helper.method_5808(2.5 + distance, 64, 0.5, 0, 0);
        class_1308 mob = zombie(game);
        strike(mob, helper, 1f);
        game.tick(1);
        strike(mob, killer, 1000f);
        assertEquals(5.0, Game.data(killer).progress.xp(), 1e-9);
        assertEquals(xp, Game.data(helper).progress.xp(), 1e-9);
    }

    @Test
    void aPetsKillGoesToItsOwner() {
        Game game = new Game();
        class_3222 owner = game.join("Steve");
        strike(zombie(game), new Pet(game, owner), 1000f);
        assertEquals(5.0, Game.data(owner).progress.xp(), 1e-9);
    }

    @Test
    void nothingIsAwardedOrSentAtTheCap() {
        Game game = new Game();
        class_3222 player = game.join("Steve");
        // At level 300, the cap passed here, the kill adds nothing, and the client mirror, reset
        // to level 1 by the join, receives no update.
        Game.data(player).progress.setLevel(300, 300);
        strike(zombie(game), player, 1000f);
        assertEquals(300, Game.data(player).progress.level());
        assertEquals(0.0, Game.data(player).progress.xp());
        assertEquals(1, ClientProgress.get().level());
    }
}
