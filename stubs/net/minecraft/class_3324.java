// Stand-in for Minecraft 1.21.1 PlayerManager (class_3324): the online players, joining and respawning.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final MinecraftServer field_14360;
    private final List<class_3222> field_14351 = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.field_14360 = server;
    }

    /**
     * Simplified onPlayerConnect: lists the player, gives it a network handler, spawns it in its world,
     * then fires Fabric's JOIN.
     */
    public void method_14570(class_3222 player) {
        field_14351.add(player);
        class_3244 handler = new class_3244(field_14360, player);
        player.field_13987 = handler;
        ((class_3218) player.method_37908()).method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, ServerPlayNetworking.getSender(player), field_14360);
    }

    /**
     * A new player with the same name and UUID in the overworld at its spawn; the old one leaves its world.
     * Fires COPY_FROM, then AFTER_RESPAWN.
     */
    public class_3222 method_14556(class_3222 player, boolean alive, class_1297.class_5529 removalReason) {
        class_3218 oldWorld = ((class_3218) player.method_37908());
        oldWorld.entities.remove(player);
        player.method_5650(removalReason);
        class_3218 world = field_14360.method_30002();
        class_3222 fresh = new class_3222(field_14360, world, player.method_5820());
        fresh.field_13987 = player.field_13987;
        if (fresh.field_13987 != null) fresh.field_13987.field_14140 = fresh;
        fresh.method_14203(player, alive);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, fresh, alive);
        // Vanilla respawns at the player's own respawn point when one is set; this stub always
        // takes the overworld spawn, centred on the block.
        class_2338 spawn = world.method_43126();
        fresh.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0.0F, 0.0F);
        world.method_8649(fresh);
        // Vanilla removes the old player from the list and appends the new one at the end; this
        // stub puts the new player in the old player's slot.
        int index = field_14351.indexOf(player);
        if (index >= 0) {
            field_14351.set(index, fresh);
        } else {
            field_14351.add(fresh);
        }
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, fresh, alive);
        return fresh;
    }

    public List<class_3222> method_14571() { return field_14351; }

    @Nullable
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : field_14351) {
            if (p.method_5667().equals(uuid)) return p;
        }
        return null;
    }

    @Nullable
    public class_3222 method_14566(String name) {
        for (class_3222 p : field_14351) {
            if (p.method_5820().equalsIgnoreCase(name)) return p;
        }
        return null;
    }
}
