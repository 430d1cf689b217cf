/*
 * Exercises rifts end to end in a live world. It covers the per-player timer in RiftData, a rift
 * opening near a player, three monster waves, the vulnerable phase, and the close with xp, shards
 * and a chest. It also covers expiry of an unclosed rift, the rift compass needle, and the skill
 * tome, experience tome and rebirth scroll items. Rifts are opened either by the timer or directly
 * through RiftManager.spawnAt. The helpers use a stack from the main hand, read the compass angle
 * on the client, and tick until a condition holds.
 */
package com.obsania.ascendant.rift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.Game;
import com.obsania.ascendant.client.ClientProgress;
import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.RiftRules;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.core.XpCurve;
import com.obsania.ascendant.entity.AscendantMonster;
import com.obsania.ascendant.entity.RiftEntity;
import com.obsania.ascendant.registry.ModItems;
import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.world.RiftData;
import com.obsania.ascendant.world.RiftManager;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5272;

import org.junit.jupiter.api.Test;

class RiftJobsTest {
    @Test
    void riftOpensOnThePlayersTimerRunsItsWavesAndClosesWithRewards() {
        Game g = new Game();
        class_3218 w = g.server.method_30002();
        // A floor from -82 to 82 on y = 63 gives the rift and its waves ground anywhere the
        // distance check below allows.
        for (int x = -82; x <= 82; x++) for (int z = -82; z <= 82; z++)
            w.method_8652(new class_2338(x, 63, z), class_2246.field_10102.method_9564(), 3);
        class_3222 p = g.join("Rin");
        Progress prog = Game.data(p).progress;
        // Level 40 falls in rank D (31 to 60), so the rolled rift rank should be D or one step
        // away from it.
        prog.setLevel(40, 300);
        g.tick(20);
        RiftData data = RiftData.get(w);
        // After twenty ticks the timer must lie 2 to 4 days of 24000 ticks past tick 20.
        long next = data.nextRift.get(p.method_5667());
        assertTrue(next >= 20 + 2 * 24000 && next < 20 + 4 * 24000, "timer " + next);
        // Forcing the timer to tick 21 makes the next ticks open a rift without waiting days.
        data.nextRift.put(p.method_5667(), 21L);
        g.tick(20);
        assertEquals(1, data.open.size());
        RiftEntity rift = (RiftEntity) w.method_14190(data.open.get(0).entity());
        double dist = Math.hypot(rift.method_23317(), rift.method_23321());
        // The rift must open between 39 and 82 blocks from the origin, inside the floor laid
        // above.
        assertTrue(dist > 39 && dist < 82, "distance " + dist);
        Rank rank = rift.rank();
        assertTrue(Math.abs(rank.ordinal() - Rank.D.ordinal()) <= 1, "rank " + rank);

        // Places the player 5 blocks from the rift for the fight.
        p.method_5808(rift.method_23317() + 5, 64, rift.method_23321(), 0, 0);
        for (int wave = 1; wave <= 3; wave++) {
            int n = wave;
            // n is an effectively final copy of wave for the lambda, and each wave must start
            // within until's 2000-tick limit.
            until(g, () -> rift.wave() == n);
            // Every monster within 16 blocks of the rift's box counts toward the wave, so the
            // count must match waveSize exactly: 4, then 6, then 9.
            var mobs = w.method_8390(AscendantMonster.class, rift.method_5829().method_1014(16), m -> true);
            assertEquals(RiftRules.waveSize(wave), mobs.size());
            // Kills each wave outright so the next one can start.
            for (AscendantMonster m : mobs) m.method_5643(w.method_48963().method_48802(p), 1e6f);
        }
        until(g, () -> rift.phase() == RiftEntity.VULNERABLE);
        // The expected progress is a copy of the player's state plus the rank's bonus xp run
        // through Progress.addXp, so any level-ups from the bonus are counted the same way.
        Progress expected = new Progress();
        expected.copyFrom(prog);
        expected.addXp(RiftRules.bonusXp(rank), 300);
        // Six hits from the player must be enough to close a vulnerable rift.
        for (int hit = 0; hit < 6; hit++) p.method_7324(rift);

        assertTrue(rift.method_31481());
        assertTrue(data.open.isEmpty());
        assertEquals(expected.level(), prog.level());
        assertEquals(expected.xp(), prog.xp(), 1e-9);
        // Sums the counts of rift shard stacks within 2 blocks of the closed rift.
        int shards = w.method_8390(class_1542.class, rift.method_5829().method_1014(2), e -> true).stream()
                .map(class_1542::method_6983).filter(s -> s.method_7909() == ModItems.RIFT_SHARD)
                .mapToInt(class_1799::method_7947).sum();
        assertEquals(RiftRules.shards(rank), shards);
        // The chest at the rift's block must carry the id chests/rift_ plus the rank name in lower
        // case, for example chests/rift_d for rank D.
        class_2595 chest = (class_2595) w.method_8321(rift.method_24515());
        assertEquals(Ascendant.id("chests/rift_" + rank.name().toLowerCase()), chest.method_54869().method_29177());
    }

    @Test
    void anUnclosedRiftExpiresWithItsWave() {
        Game g = new Game();
        class_3218 w = g.server.method_30002();
        class_3222 p = g.join("Ivo");
        // Spawns the rift directly through RiftManager, skipping the player timer.
        RiftEntity rift = RiftManager.spawnAt(w, new class_2338(4, 64, 0), Rank.E, null, new class_2338(0, 64, 0));
        until(g, () -> rift.wave() == 1);
        // After a full day of 24000 ticks with the wave left alive, the rift, its RiftData entry
        // and its monsters must all be gone.
        g.tick(24000);
        assertTrue(rift.method_31481());
        assertTrue(RiftData.get(w).open.isEmpty());
        assertTrue(w.method_8390(AscendantMonster.class, p.method_5829().method_1014(16), m -> true).isEmpty());
    }

    @Test
    void compassNeedleFollowsTheNearestOpenRift() {
        Game g = new Game();
        class_3218 w = g.server.method_30002();
        class_3222 p = g.join("Ada");
        p.method_6122(class_1268.field_5808, new class_1799(ModItems.RIFT_COMPASS));
        g.client.field_1724.method_5808(0.5, 64, 0.5, 0, 0);
        g.client.field_1724.field_6283 = 0; // facing south (+Z)
        RiftEntity west = RiftManager.spawnAt(w, new class_2338(-30, 64, 0), Rank.E, null, p.method_24515());
        // The west rift is 30 blocks away and the north one 100, so the needle follows the west
        // rift first.
        RiftManager.spawnAt(w, new class_2338(0, 64, -100), Rank.E, null, p.method_24515());
        g.tick(40);
        assertEquals(0.25f, needle(g), 0.01f); // to the right
        // Closing the nearer rift leaves only the north one, which lies behind a player facing +Z.
        west.close(w, false);
        g.tick(40);
        assertEquals(0.5f, needle(g), 0.01f); // behind
    }

    @Test
    void tomesAddBossSpAndHalfALevel() {
        Game g = new Game();
        class_3222 p = g.join("Tom");
        Progress prog = Game.data(p).progress;
        prog.setLevel(10, 300);
        int sp = prog.sp();
        // Using one of two skill tomes adds 1 boss point, raises the client's points by 1 and
        // leaves one tome.
        use(g, p, new class_1799(ModItems.SKILL_TOME, 2));
        assertEquals(1, prog.bossSp());
        assertEquals(sp + 1, ClientProgress.get().sp());
        assertEquals(1, p.method_6047().method_7947());
        use(g, p, new class_1799(ModItems.EXPERIENCE_TOME));
        // An experience tome grants half of level 10's xpToNext, so 24 / 2 = 12 xp.
        assertEquals(XpCurve.xpToNext(10) / 2, ClientProgress.get().xp(), 1e-9);
        assertTrue(p.method_6047().method_7960());
    }

    @Test
    void rebirthScrollRefundsEverySpOnceAndKeepsTheScrollWhenNothingIsInvested() {
        Game g = new Game();
        class_3222 p = g.join("Reb");
        Progress prog = Game.data(p).progress;
        // The 20 boss points fund 12 strength ranks for 14 and 3 vitality ranks for 3, leaving 3
        // unspent.
        prog.addBossSp(20);
        for (int i = 0; i < 12; i++) prog.upgrade(Skill.STRENGTH);
        for (int i = 0; i < 3; i++) prog.upgrade(Skill.VITALITY);
        ProgressionEvents.sync(p);
        assertEquals(12, ClientProgress.get().rank(Skill.STRENGTH));
        class_1799 scrolls = new class_1799(ModItems.REBIRTH_SCROLL, 2);
        // The scroll refunds all 17 spent points, bringing the total back to 20, and consumes one
        // scroll.
        use(g, p, scrolls);
        assertEquals(20, prog.sp());
        assertEquals(20, ClientProgress.get().sp());
        assertEquals(0, prog.spentSp());
        assertEquals(0, ClientProgress.get().spentSp());
        assertEquals(1, scrolls.method_7947());
        // With nothing invested, the second use refunds nothing and the scroll is not consumed.
        use(g, p, scrolls);
        assertEquals(1, scrolls.method_7947());
        assertEquals(20, prog.sp());
    }

    /**
     * Puts the stack in the main hand, then uses that same stack object, so count changes show on
     * the caller's reference.
     */
    private static void use(Game g, class_3222 p, class_1799 stack) {
        p.method_6122(class_1268.field_5808, stack);
        stack.method_7913(g.server.method_30002(), p, class_1268.field_5808);
    }

    /**
     * Reads the angle property registered under Ascendant.id("angle") for a fresh compass stack,
     * from the client world and the client player.
     */
    private static float needle(Game g) {
        class_1799 s = new class_1799(ModItems.RIFT_COMPASS);
        return class_5272.method_27878(s, Ascendant.id("angle")).call(s, g.client.field_1687, g.client.field_1724, 0);
    }

    /**
     * Ticks one at a time until the condition holds, gives up after 2000 ticks, and fails the test
     * if the condition still does not hold.
     */
    private static void until(Game g, BooleanSupplier done) {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) g.tick(1);
        assertTrue(done.getAsBoolean());
    }
}
