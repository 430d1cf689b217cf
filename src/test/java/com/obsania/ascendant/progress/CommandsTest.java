/*
 * Runs ascendant commands through the server dispatcher, using a command source built for a given
 * player and permission level, then reads that source's feedback and errors. One test sets a level
 * and adjusts skill points as an operator and checks that the client copy follows. The other
 * expects refused lines to leave progress untouched and to report only an error.
 */
package com.obsania.ascendant.progress;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.client.ClientProgress;
import com.obsania.ascendant.core.Progress;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class CommandsTest {
    /**
     * Builds the source at the given permission level and returns it so the caller can inspect
     * what the command reported.
     */
    private static class_2168 run(Game game, class_3222 as, int permission, String line) {
        class_2168 source = new class_2168(game.server, as, permission);
        game.server.method_3734().method_44252(source, line);
        return source;
    }

    @Test
    void operatorSetsLevelAndSpAndTheClientFollows() {
        Game game = new Game();
        class_3222 steve = game.join("Steve");
        class_3222 op = game.join("Op");
        Progress p = Game.data(steve).progress;

        class_2168 source = run(game, op, 2, "ascendant level Steve 25");
        assertEquals(25, p.level());
        // Level 25 grants 28 points: one for each of levels 2 to 25, plus 2 extra at each of the
        // milestones 10 and 20.
        assertEquals(28, p.sp());
        assertEquals(25, ClientProgress.get().level());
        assertEquals(28, ClientProgress.get().sp());
        assertEquals(1, source.feedback.size());
        assertTrue(source.errors.isEmpty());

        // A leading slash is accepted, and a negative amount subtracts: 28 - 3 = 25.
        run(game, op, 2, "/ascendant sp Steve -3");
        assertEquals(25, p.sp());
        assertEquals(25, ClientProgress.get().sp());
        // Subtracting more than the player holds floors the points at 0.
        run(game, op, 2, "ascendant sp Steve -100");
        assertEquals(0, p.sp());
    }

    @ParameterizedTest
    @CsvSource({"0, ascendant level Steve 40", "2, ascendant level Nobody 40", "2, ascendant sp Nobody 4",
            "2, ascendant level Steve 0"})
    void refusedLinesChangeNothing(int permission, String line) {
        Game game = new Game();
        class_3222 steve = game.join("Steve");
        Progress p = Game.data(steve).progress;
        // Level 5 gives 4 points, the baseline every refused line must leave in place.
        p.setLevel(5, 300);

        class_2168 source = run(game, game.join("Op"), permission, line);
        assertEquals(5, p.level());
        assertEquals(4, p.sp());
        assertTrue(source.feedback.isEmpty());
        assertFalse(source.errors.isEmpty());
    }
}
