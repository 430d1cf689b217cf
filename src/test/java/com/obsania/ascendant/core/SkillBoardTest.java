/*
 * Drives the skill board through the client. A K key press opens SkillBoardScreen, and the
 * screen's rendered fills are searched for the upgrade button. A click at the button's centre must
 * upgrade strength both on the server and in ClientProgress. The parameterized test sends raw
 * UpgradeSkillPayload ordinals outside the skill range and expects the server to ignore them. Both
 * tests start from withSp, which leaves a joined player at level 5 with 4 skill points.
 */
package com.obsania.ascendant.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.client.ClientProgress;
import com.obsania.ascendant.client.SkillBoardScreen;
import com.obsania.ascendant.network.UpgradeSkillPayload;
import com.obsania.ascendant.server.ProgressionEvents;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class SkillBoardTest {
    /**
     * Level 5 grants 4 skill points, and the sync pushes them to ClientProgress so the screen has
     * points to spend.
     */
    private static class_3222 withSp(Game game) {
        class_3222 player = game.join("Steve");
        Game.data(player).progress.setLevel(5, 300);
        ProgressionEvents.sync(player);
        return player;
    }

    @Test
    void keyKOpensTheBoardAndItsButtonUpgradesStrength() {
        Game game = new Game();
        class_3222 player = withSp(game);
        class_304.method_1420(class_3675.method_15985(GLFW.GLFW_KEY_K, 0));
        game.client.method_1574();
        assertInstanceOf(SkillBoardScreen.class, game.client.field_1755);
        class_332 board = new class_332(game.client, null);
        game.client.field_1755.method_25394(board, 0, 0, 0);
        // Each fill row is {x1, y1, x2, y2, colour}. The filter takes the first fill in the button
        // colour that is at least 20 wide and 10 high.
        int[] button = board.fills.stream().filter(f -> f[4] == 0xFF5CE1FF && f[3] - f[1] >= 10 && f[2] - f[0] >= 20)
                .findFirst().orElseThrow();
        // Clicks the midpoint of the found rectangle. With 4 points and a first rank costing 1,
        // server and client should then show rank 1 and 3 points, and the attack attribute should
        // read 1.03.
        game.client.field_1755.method_25402((button[0] + button[2]) / 2.0, (button[1] + button[3]) / 2.0, 0);
        assertEquals(1, Game.data(player).progress.rank(Skill.STRENGTH));
        assertEquals(3, Game.data(player).progress.sp());
        assertEquals(1, ClientProgress.get().rank(Skill.STRENGTH));
        assertEquals(3, ClientProgress.get().sp());
        assertEquals(1.03, player.method_45325(class_5134.field_23721), 1e-9);
    }

    @ParameterizedTest
    @ValueSource(ints = {-1, 8, 1000})
    void anOutOfRangeOrdinalChangesNothing(int ordinal) {
        Game game = new Game();
        class_3222 player = withSp(game);
        ClientPlayNetworking.send(new UpgradeSkillPayload(ordinal));
        // Points stay at 4 and every rank stays at 0, so a bad ordinal is dropped rather than
        // clamped to a valid skill.
        assertEquals(4, Game.data(player).progress.sp());
        assertArrayEquals(new int[8], Game.data(player).progress.ranksCopy());
    }
}
