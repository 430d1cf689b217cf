/*
 * Exercises the client side of the mod inside one Game: HUD text after a kill and two experience
 * tomes, nameplates above nearby mobs only, the Gravewarden renderer darkening in its second
 * phase, and skill ranks read from a client mirror until disconnect. join() fires the DISCONNECT
 * event before the player joins, so client state left by another test is reset first. render()
 * pushes one entity through the render dispatcher and returns the strings its text renderer
 * recorded.
 */
package com.obsania.ascendant.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.core.XpCurve;
import com.obsania.ascendant.entity.Gravewarden;
import com.obsania.ascendant.network.UpgradeSkillPayload;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;
import com.obsania.ascendant.server.Ranks;
import com.obsania.ascendant.world.MobInfo;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_9779;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ClientJobsTest {
    /**
     * Set by join(), so each test must call join() before render() or reading game.
     */
    private Game game;

    private class_3222 join(String name) {
        game = new Game();
        // Fired with a null handler before joining; the last test shows DISCONNECT resets client
        // ranks and progress.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, game.client);
        class_3222 player = game.join(name);
        // The local client player is put where join() placed the server player, so client-side
        // distance checks start from 0.5, 64, 0.5.
        game.client.field_1724.method_5808(0.5, 64, 0.5, 0, 0);
        return player;
    }

    private List<String> render(class_1297 entity) {
        class_310 client = game.client;
        // Cleared first so the returned list holds only text drawn for this one entity;
        // List.copyOf keeps the result fixed when the next render adds more.
        client.field_1772.drawn.clear();
        client.method_1561().method_3954(entity, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                0, 1, new class_4587(), null, 0xF000F0);
        return List.copyOf(client.field_1772.drawn);
    }

    @Test
    void hudShowsLevelXpPopupAndLevelUpToast() {
        class_3222 player = join("Hud");
        class_3218 world = game.server.method_30002();
        class_1308 zombie = class_1299.field_6051.method_5883(world);
        zombie.method_5808(2.5, 64, 0.5, 0, 0);
        zombie.method_5943(world, world.method_8404(new class_2338(2, 64, 0)), class_3730.field_16459, null);
        world.method_8649(zombie);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.RIFT_STEEL_SWORD));
        // Attacks every 10 ticks, at most 100 times, until the zombie is dead; the kill's XP is
        // saved before the tomes so the popup text can be checked against it.
        for (int i = 0; i < 100 && zombie.method_5805(); i++) {
            player.method_7324(zombie);
            game.tick(10);
        }
        double killXp = Game.data(player).progress.xp();
        // Two tomes used from the main hand; the assertion below requires a level-up toast, so
        // together with the kill they must push the player up a level.
        for (int i = 0; i < 2; i++) {
            player.method_6122(class_1268.field_5808, new class_1799(ModItems.EXPERIENCE_TOME));
            player.method_6047().method_7913(world, player, class_1268.field_5808);
        }
        var progress = Game.data(player).progress;
        class_332 hud = new class_332(game.client, null);
        HudRenderCallback.EVENT.invoker().onHudRender(hud, class_9779.field_51955);
        // The HUD must show the level, the current XP truncated to a long over XpCurve.xpToNext
        // for that level, the kill popup formatted by Fmt.xp, and both toast lines; on failure
        // every recorded text is printed.
        assertTrue(hud.texts.containsAll(List.of("Level " + progress.level(),
                (long) progress.xp() + "/" + XpCurve.xpToNext(progress.level()),
                "+" + Fmt.xp(killXp) + " XP", "LEVEL UP", "You reached level " + progress.level())), hud.texts.toString());
    }

    @Test
    void nameplatesShowRankLevelAndNameOfNearbyMobs() {
        join("Plates");
        // Both zombies are added to the client world, not the server one: one 3 blocks from the
        // player and one 40 blocks away that must get no nameplate.
        class_1308 zombie = class_1299.field_6051.method_5883(game.client.field_1687);
        zombie.method_5808(3.5, 64, 0.5, 0, 0);
        game.client.field_1687.method_8649(zombie);
        class_1308 far = class_1299.field_6051.method_5883(game.client.field_1687);
        far.method_5808(40.5, 64, 0.5, 0, 0);
        game.client.field_1687.method_8649(far);
        game.client.method_1574();
        MobInfo info = MobInfo.of(zombie);
        // The expected plate is built from MobInfo.of for the same zombie, so the test holds
        // whatever rank and level the mod assigns, in the form [rank] Lv level Zombie.
        assertEquals(List.of("[" + info.rank.name() + "] Lv " + info.level + " Zombie"), render(zombie));
        assertEquals(List.of(), render(far));
    }

    @Test
    void gravewardenRendersDarkerInPhaseTwo() {
        join("Dark");
        class_3218 world = game.server.method_30002();
        Gravewarden boss = ModEntities.GRAVEWARDEN.method_5883(world);
        boss.method_5808(0.5, 64, 8.5, 0, 0);
        world.method_8649(boss);
        var renderer = (GeoEntityRenderer<?>) game.client.method_1561().method_3953(boss);
        render(boss);
        // The red channel of the last render colour is the baseline; the shadow radius for this
        // boss must be 0.9.
        int light = renderer.lastRenderColor.getRed();
        assertEquals(0.9f, game.client.method_1561().lastShadowRadius);
        // Dropping the boss to 0.4 of its method_6063 value and ticking twice must move it to
        // phase 2, after which its red channel must be below the baseline.
        boss.method_6033(boss.method_6063() * 0.4f);
        game.tick(2);
        render(boss);
        assertEquals(2, boss.phase());
        assertTrue(renderer.lastRenderColor.getRed() < light);
    }

    @Test
    void localRanksComeFromTheMirrorUntilDisconnect() {
        class_3222 player = join("Ranks");
        // Two skill points are given on the server, then a STRENGTH upgrade is sent by ordinal as
        // a client packet. Ranks.of on the client player then reads 1 from the synced mirror;
        // after DISCONNECT it reads 0 and ClientProgress is back at level 1.
        Game.data(player).progress.addSp(2);
        ClientPlayNetworking.send(new UpgradeSkillPayload(Skill.STRENGTH.ordinal()));
        assertEquals(1, Ranks.of(game.client.field_1724, Skill.STRENGTH));
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, game.client);
        assertEquals(0, Ranks.of(game.client.field_1724, Skill.STRENGTH));
        assertEquals(1, ClientProgress.get().level());
    }
}
