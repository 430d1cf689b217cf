/*
 * Checks boss-kill rewards when two players share a fight. Steve lands one hit, then Alex keeps
 * hitting with the sword until the captain dies, and the whole fight is run twice. Each player
 * must be credited with the boss once across both kills and hold 2 boss skill points. Each kill
 * must add one blade and one insignia drop to the world. The final loop checks that each player
 * got the "defeated" message exactly once.
 */
package com.obsania.ascendant.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.entity.AshenCaptain;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BossRewardsTest {
    @Test
    void bothFightersAreCreditedOnceAndEveryKillDropsRelicAndTrophy() {
        Game game = new Game();
        class_3222 alex = game.join("Alex");
        class_3222 steve = game.join("Steve");
        alex.method_6122(class_1268.field_5808, new class_1799(ModItems.RIFT_STEEL_SWORD));
        for (int kill = 1; kill <= 2; kill++) {
            AshenCaptain boss = ModEntities.ASHEN_CAPTAIN.method_5883(game.server.method_30002());
            boss.method_5808(2.5, 64, 0.5, 0, 0);
            game.server.method_30002().method_8649(boss);
            // Low health lets the sword finish the boss well within the 50-hit guard.
            boss.method_6033(6f);
            steve.method_7324(boss);
            for (int hit = 0; hit < 50 && boss.method_5805(); hit++) {
                // Spaces Alex's hits ten ticks apart and stops as soon as the boss is no longer
                // alive.
                game.tick(10);
                alex.method_7324(boss);
            }
            for (class_3222 p : List.of(alex, steve)) {
                assertEquals(List.of("ashen_captain"), List.copyOf(Game.data(p).bosses));
                // Boss points stay at 2 after the second kill, so a repeat kill of the same boss
                // adds nothing.
                assertEquals(2, Game.data(p).progress.bossSp());
            }
            // Drops are never cleared between kills, so the expected count equals the kill number:
            // 1 after the first kill, 2 after the second.
            assertEquals(kill, drops(game.server.method_30002(), ModItems.CAPTAINS_BLADE));
            assertEquals(kill, drops(game.server.method_30002(), ModItems.ASHEN_INSIGNIA));
        }
        for (class_3222 p : List.of(alex, steve)) {
            assertEquals(1, p.sentMessages.stream().filter(m -> m.getString().contains("defeated")).count());
        }
    }

    /**
     * Counts item entities anywhere in the world whose stack holds the given item.
     */
    private static long drops(class_3218 world, class_1792 item) {
        long n = 0;
        for (class_1297 e : world.method_27909()) {
            if (e instanceof class_1542 drop && drop.method_6983().method_7909() == item) n++;
        }
        return n;
    }
}
