/*
 * Drives the mod's blocks through a fresh Game and checks what each one leaves in the world. A
 * boss altar near a joined player brings one AshenCaptain on top of it. A rift altar used twice
 * opens one RiftEntity inside a ring around it and records the day. A spawn marker turns into one
 * guard from its pool, and the ember heart block breaks into its own item. The static helpers here
 * are also used by BlockRulesTest.
 */
package com.obsania.ascendant.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.entity.AshenCaptain;
import com.obsania.ascendant.entity.RiftEntity;
import com.obsania.ascendant.registry.ModBlocks;
import com.obsania.ascendant.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class BlockJobsTest {
    /**
     * Keeps only entities of world.method_27909() that are instances of type and pass
     * method_5805(), so entities failing that check are left out of every count the tests make.
     */
    static <T> List<T> all(class_3218 world, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : world.method_27909()) if (type.isInstance(e) && e.method_5805()) found.add(type.cast(e));
        return found;
    }

    /**
     * Builds a hit result aimed at the centre of pos on the field_11036 face; the altar use calls
     * below take it as their last argument.
     */
    static class_3965 hit(class_2338 pos) {
        return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
    }

    /**
     * Lays one block state over the 41 by 41 square from -20 to 20 on x and z at y 63, so
     * everything at y 64 has a floor under it; riftAltarWithNoRoomKeepsTheDay shows the rift altar
     * opens nothing without it.
     */
    static void ground(class_3218 world) {
        for (int x = -20; x <= 20; x++)
            for (int z = -20; z <= 20; z++) world.method_8501(new class_2338(x, 63, z), class_2246.field_10102.method_9564());
    }

    /**
     * Places a spawn marker, then loads a tag into the block entity at pos whose Guard string
     * names what the marker should become, either a pool token such as pool:crypt or a plain
     * entity id.
     */
    static void marker(class_3218 world, class_2338 pos, String guard) {
        world.method_8501(pos, ModBlocks.SPAWN_MARKER.method_9564());
        class_2487 tag = new class_2487();
        tag.method_10582("Guard", guard);
        world.method_8321(pos).method_58690(tag, null);
    }

    @Test
    void playerNearBossAltarWakesItsBoss() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        game.join("Alex");
        world.method_8501(new class_2338(5, 64, 5), ModBlocks.BOSS_ALTAR.method_9564());
        game.tick(20);
        List<AshenCaptain> bosses = all(world, AshenCaptain.class);
        assertEquals(1, bosses.size());
        // The boss must stand on the altar: the block's x and z plus 0.5 for the centre, and y one
        // above 64.
        assertEquals(new class_243(5.5, 65, 5.5), bosses.get(0).method_19538());
    }

    @Test
    void riftAltarOpensOneRiftNearItPerDay() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        class_3222 player = game.join("Alex");
        ground(world);
        class_2338 altar = new class_2338(0, 64, 0);
        world.method_8501(altar, ModBlocks.RIFT_ALTAR.method_9564());
        // Used twice on the same day; the second use must not open another rift, so the count
        // below stays 1.
        world.method_8320(altar).method_55781(world, player, hit(altar));
        world.method_8320(altar).method_55781(world, player, hit(altar));
        List<RiftEntity> rifts = all(world, RiftEntity.class);
        assertEquals(1, rifts.size());
        double dist = Math.sqrt(rifts.get(0).method_5649(0.5, 64, 0.5));
        // The rift must land between 7 and 17 blocks from the altar's centre at 0.5, 64, 0.5; on
        // failure the message shows the actual distance.
        assertTrue(dist >= 7 && dist <= 17, "distance " + dist);
        // lastAltarDay holds the day of the successful use, 0 in a fresh world; BlockRulesTest
        // shows it stays -1 when no rift could open.
        assertEquals(0, Game.data(player).lastAltarDay);
    }

    @Test
    void markerBecomesOneGuardOfItsPool() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        game.join("Alex");
        class_2338 pos = new class_2338(10, 64, 0);
        marker(world, pos, "pool:crypt");
        game.tick(20);
        // Once its guard has spawned, the marker block itself is removed.
        assertTrue(world.method_8320(pos).method_26215());
        List<class_1308> guards = all(world, class_1308.class);
        assertEquals(1, guards.size());
        // pool:crypt must draw one of exactly these two ids, the same pair the crypt row of
        // BlockRulesTest expects.
        assertTrue(Set.of("ascendant:rift_sentinel", "ascendant:hollow_wisp")
                .contains(class_7923.field_41177.method_10221(guards.get(0).method_5864()).toString()));
        assertTrue(guards.get(0).method_17326());
    }

    @Test
    void trophyIsPlacedAndBrokenLikeAnyBlock() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        class_3222 player = game.join("Alex");
        class_2338 pos = new class_2338(0, 64, 2);
        world.method_8501(pos, ModBlocks.EMBER_HEART.method_9564());
        assertEquals(13, world.method_8320(pos).method_26213());
        // Breaking through the player's field_13974 must succeed, leave method_26215 true at pos
        // and drop exactly one item entity holding ModItems.EMBER_HEART.
        assertTrue(player.field_13974.method_14266(pos));
        assertTrue(world.method_8320(pos).method_26215());
        List<class_1542> drops = all(world, class_1542.class);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(ModItems.EMBER_HEART));
    }
}
