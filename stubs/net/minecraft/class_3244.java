// Stand-in for Minecraft 1.21.1 ServerPlayNetworkHandler (class_3244): the server side of a player's connection.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public class_3222 field_14140;
    private final MinecraftServer server;

    // Host part: the real constructor also takes the client connection and its data.
    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
        player.field_13987 = this;
    }
}
