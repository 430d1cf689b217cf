package com.obsania.ascendant;

import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.data.PlayerData;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/** Test helper: a fresh one-JVM game (server, overworld, a local client) for each test. */
public final class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = class_310.method_1551();

    public Game() {
        client.field_1766 = server;
        client.field_1687 = new class_638();
        client.field_1724 = null;
        client.field_1755 = null;
    }

    /** A player that joins the server; the first one is also the local client's. */
    public class_3222 join(String name) {
        class_3222 player = new class_3222(server, server.method_30002(), name);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        if (client.field_1724 == null) client.field_1724 = new class_746(client.field_1687, name);
        server.method_3760().method_14570(player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.method_3748(() -> true);
    }

    public static PlayerData data(class_3222 player) {
        return ModData.get(player);
    }
}
