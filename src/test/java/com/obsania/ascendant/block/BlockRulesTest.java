/*
 * Covers the edge cases of the mod's blocks: what GuardPools.pick returns for each kind of guard
 * token, when a spawn marker waits or disappears without spawning anything, and how the boss altar
 * answers a shard stack depending on boss state, stack size and creative mode. It also checks that
 * a rift altar without ground keeps the day, and that other items fall through to the altar's
 * plain use. Each test builds its own Game and reuses BlockJobsTest's helpers. text() rebuilds the
 * expected chat line from the same translation keys, so the assertions compare rendered strings.
 */
package com.obsania.ascendant.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.entity.AshenCaptain;
import com.obsania.ascendant.entity.RiftEntity;
import com.obsania.ascendant.registry.ModBlocks;
import com.obsania.ascendant.registry.ModItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BlockRulesTest {
    @ParameterizedTest
    @CsvSource({
            "wisp, ascendant:wisp",
            "minecraft:zombie, minecraft:zombie",
            "pool:nope, pool:nope",
            "pool:ed, ascendant:hollow_wisp ascendant:bramble_imp ascendant:stonehide_boar ascendant:cave_stalker",
            "pool:crypt, ascendant:rift_sentinel ascendant:hollow_wisp",
            "pool:bastion, ascendant:cinder_hound minecraft:wither_skeleton",
            "pool:spire, ascendant:void_stalker minecraft:shulker"})
    void guardTokenPicksFromItsPool(String token, String ids) {
        // Three hundred draws with a fresh random are taken as enough to see every member of a
        // pool. The drawn set must equal the listed ids exactly, so a missing or extra id fails. A
        // bare name like wisp gains the ascendant: namespace, while full ids and the unknown
        // pool:nope come back unchanged.
        Set<String> drawn = new HashSet<>();
        class_5819 random = class_5819.method_43047();
        for (int i = 0; i < 300; i++) drawn.add(GuardPools.pick(token, random));
        assertEquals(Set.of(ids.split(" ")), drawn);
    }

    @ParameterizedTest
    @CsvSource({
            "peaceful, pool:crypt, true",
            "far, pool:crypt, true",
            "near, ascendant:no_such_mob, false"})
    void markerWaitsOrVanishesWithoutAGuard(String when, String guard, boolean stays) {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        class_3222 player = game.join("Alex");
        // The peaceful row changes difficulty through method_3776, and the far row moves the
        // player 17 blocks away along z; in both the valid pool:crypt marker must stay put.
        if (when.equals("peaceful")) game.server.method_3776(class_1267.field_5801, false);
        if (when.equals("far")) player.method_5808(0.5, 64, 17.5, 0, 0);
        BlockJobsTest.marker(world, new class_2338(0, 64, 0), guard);
        game.tick(40);
        // stays true means the marker block is still there; the near row with an unknown mob id
        // expects it gone. No row may leave a mob in the world.
        assertEquals(stays, !world.method_8320(new class_2338(0, 64, 0)).method_26215());
        assertEquals(0, BlockJobsTest.all(world, class_1308.class).size());
    }

    /**
     * Columns: altar ticked so the boss woke, that boss still alive, shards in hand, creative
     * mode, shards left, AshenCaptain count after, message key. Row three holds 7 shards, keeps
     * all of them and is told 8 are needed; row four holds 8 after the boss died, so all 8 are
     * taken and one boss returns; the creative row keeps its 3 and still summons.
     */
    @ParameterizedTest
    @CsvSource({
            "false, false, 1, false, 1, 1, ascendant.boss.awakens",
            "true, true, 10, false, 10, 1, ascendant.altar.boss_alive",
            "true, false, 7, false, 7, 0, ascendant.altar.need_shards",
            "true, false, 8, false, 0, 1, ascendant.boss.awakens",
            "true, false, 3, true, 3, 1, ascendant.boss.awakens"})
    void bossAltarCallsTheBossBackForEightShards(boolean woke, boolean alive, int shards, boolean creative,
            int left, int bosses, String line) {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        class_3222 player = game.join("Alex");
        class_2338 pos = new class_2338(5, 64, 5);
        world.method_8501(pos, ModBlocks.BOSS_ALTAR.method_9564());
        // Twenty ticks with the player nearby wake the boss, as in BlockJobsTest.
        if (woke) game.tick(20);
        if (woke && !alive) {
            // Killing the only boss and ticking once takes it out of the living list that all()
            // counts.
            BlockJobsTest.all(world, AshenCaptain.class).get(0).method_5768();
            game.tick(1);
        }
        player.method_31549().field_7477 = creative;
        // Cleared so that sentMessages.get(0) below is the altar's reply, not anything sent while
        // the boss woke or died.
        player.sentMessages.clear();
        class_1799 stack = new class_1799(ModItems.RIFT_SHARD, shards);
        world.method_8320(pos).method_55780(stack, world, player, class_1268.field_5808, BlockJobsTest.hit(pos));
        assertEquals(left, stack.method_7947());
        assertEquals(bosses, BlockJobsTest.all(world, AshenCaptain.class).size());
        assertEquals(text(line, "Ashen Captain"), player.sentMessages.get(0).getString());
    }

    @Test
    void riftAltarWithNoRoomKeepsTheDay() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        class_3222 player = game.join("Alex");
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.RIFT_ALTAR.method_9564());
        // With no ground placed the altar finds no room: it sends rift_no_room and leaves
        // lastAltarDay at -1, so the day is not used up and the retry after ground() opens a rift.
        world.method_8320(pos).method_55781(world, player, BlockJobsTest.hit(pos));
        assertEquals(text("ascendant.altar.rift_no_room", ""), player.sentMessages.get(0).getString());
        assertEquals(-1, Game.data(player).lastAltarDay);
        BlockJobsTest.ground(world);
        world.method_8320(pos).method_55781(world, player, BlockJobsTest.hit(pos));
        assertEquals(1, BlockJobsTest.all(world, RiftEntity.class).size());
    }

    @Test
    void otherItemsPassToTheUseThatDescribesTheAltar() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        class_3222 player = game.join("Alex");
        class_2338 pos = new class_2338(5, 64, 5);
        world.method_8501(pos, ModBlocks.BOSS_ALTAR.method_9564());
        // An experience tome is not a shard, so the item use returns field_47731; the following
        // plain use only sends the info line naming the boss and summons nothing.
        class_1799 stack = new class_1799(ModItems.EXPERIENCE_TOME, 8);
        assertEquals(class_9062.field_47731,
                world.method_8320(pos).method_55780(stack, world, player, class_1268.field_5808, BlockJobsTest.hit(pos)));
        world.method_8320(pos).method_55781(world, player, BlockJobsTest.hit(pos));
        assertEquals(List.of(text("ascendant.altar.info", "Ashen Captain")),
                player.sentMessages.stream().map(class_2561::getString).toList());
        assertEquals(List.of(), BlockJobsTest.all(world, AshenCaptain.class));
    }

    /**
     * need_shards takes only the required count 8; every other key is formatted with the name
     * first and then 8.
     */
    static String text(String key, String name) {
        return key.endsWith("need_shards") ? class_2561.method_43469(key, 8).getString()
                : class_2561.method_43469(key, name, 8).getString();
    }
}
