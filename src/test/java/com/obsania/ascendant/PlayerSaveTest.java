/*
 * Checks that level, XP, skill points, boss points, skill ranks and defeated bosses set on a
 * joined player's data are written into a fresh tag by method_5647 and are read back by
 * method_5651 into a second player object built for the same server and world.
 */
package com.obsania.ascendant;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.data.PlayerData;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class PlayerSaveTest {
    @Test
    void progressSurvivesThePlayersNbt() {
        Game game = new Game();
        class_3222 player = game.join("Alex");
        PlayerData data = Game.data(player);
        data.progress.setLevel(12, 300);
        data.progress.addXp(7.5, 300);
        data.progress.upgrade(Skill.STRENGTH);
        data.progress.addBossSp(3);
        data.bosses.add("ashen_captain");

        class_2487 tag = new class_2487();
        player.method_5647(tag);
        // A new object rather than the original, so every value asserted below can only have come
        // through the tag.
        class_3222 loaded = new class_3222(game.server, game.server.method_30002(), "Alex");
        loaded.method_5651(tag);

        PlayerData back = Game.data(loaded);
        assertEquals(12, back.progress.level());
        assertEquals(7.5, back.progress.xp(), 1e-9);
        // Compared with the original's sp instead of a fixed number, because how many points
        // remain after the level and the STRENGTH upgrade is decided by the progress code.
        assertEquals(data.progress.sp(), back.progress.sp());
        assertEquals(3, back.progress.bossSp());
        assertArrayEquals(data.progress.ranksCopy(), back.progress.ranksCopy());
        assertTrue(back.hasDefeated("ashen_captain"));
    }
}
