/*
 * Checks that a player's saved progression survives joining, dying, respawning and moving between
 * worlds, and that loading replaces stored data wholesale. The first test writes a PlayerData
 * under the "Ascendant" key of an entity tag and reads it into a new player. It then joins, kills,
 * respawns and teleports that player, checking server data, the client copy in ClientProgress and
 * the applied attributes after each step. The death penalty is set per test and put back after
 * each one, because the config is shared by other tests.
 */
package com.obsania.ascendant.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.client.ClientProgress;
import com.obsania.ascendant.data.PlayerData;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PlayerLifeTest {
    @AfterEach
    void restore() throws Exception {
        // Runs after every test so a penalty set here never carries into tests that expect no loss
        // on death.
        AscendantConfigTest.config("deathPenalty=NONE\n");
    }

    @Test
    void joinRespawnAndWorldChangeKeepProgressAndModifiers() throws Exception {
        AscendantConfigTest.config("deathPenalty=LOSE_10_PERCENT\n");
        Game game = new Game();
        PlayerData saved = new PlayerData();
        saved.progress.setLevel(10, 300);
        saved.progress.addXp(20, 300);
        for (int i = 0; i < 5; i++) saved.progress.upgrade(Skill.VITALITY);
        class_2487 tag = new class_2487();
        tag.method_10566("Ascendant", saved.save());
        class_3222 player = new class_3222(game.server, game.server.method_30002(), "Steve");
        player.method_5651(tag);
        // The client player has to exist before the join so the sync sent on joining has a client
        // copy to update.
        game.client.field_1724 = new class_746(game.client.field_1687, "Steve");
        game.server.method_3760().method_14570(player);
        // Five vitality ranks are expected to raise max health to 28 as soon as the join applies
        // the loaded data.
        assertEquals(28.0, player.method_6063(), 1e-6);
        assertEquals(5, ClientProgress.get().rank(Skill.VITALITY));

        player.method_5643(player.method_37908().method_48963().method_48830(), 1000f);
        // Respawning yields a new player object, so later checks read data through
        // Game.data(fresh) rather than the dead player.
        class_3222 fresh = game.server.method_3760().method_14556(player, false, class_1297.class_5529.field_26998);
        assertEquals(10, Game.data(fresh).progress.level());
        // LOSE_10_PERCENT takes 10% of the 20 xp held within level 10, leaving 18, while the level
        // itself is kept.
        assertEquals(18.0, Game.data(fresh).progress.xp(), 1e-9);
        assertEquals(18.0, ClientProgress.get().xp(), 1e-9);
        // Current health of 28 means the respawned player starts at the boosted maximum, not at a
        // lower base value.
        assertEquals(28.0, fresh.method_6032(), 1e-6);

        // The upgrade goes straight to Progress with no sync call, so the checks after the world
        // change show that moving worlds reapplies modifiers and pushes progress to the client.
        Game.data(fresh).progress.upgrade(Skill.STRENGTH);
        fresh.method_14251(game.server.method_3847(class_1937.field_25180), 0, 64, 0, 0, 0);
        assertEquals(1.03, fresh.method_45325(class_5134.field_23721), 1e-9);
        assertEquals(1, ClientProgress.get().rank(Skill.STRENGTH));
    }

    @Test
    void loadReplacesEverythingTheTagHoldsOrLacks() {
        PlayerData data = new PlayerData();
        data.progress.setLevel(7, 300);
        data.bosses.add("gravewarden");
        data.lastAltarDay = 12;
        PlayerData back = new PlayerData();
        back.bosses.add("stale");
        // Loads into an object that already holds a stale boss entry, to show that load clears
        // rather than merges.
        back.load(data.save());
        assertEquals(List.of("gravewarden"), List.copyOf(back.bosses));
        assertEquals(12, back.lastAltarDay);
        assertEquals(7, back.progress.level());
        assertEquals(data.progress.sp(), back.progress.sp());

        // An empty tag resets every field to its default: no bosses, lastAltarDay -1 and level 1.
        back.load(new class_2487());
        assertTrue(back.bosses.isEmpty());
        assertEquals(-1, back.lastAltarDay);
        assertEquals(1, back.progress.level());
    }
}
