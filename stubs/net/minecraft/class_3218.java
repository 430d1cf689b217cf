// Stand-in for Minecraft 1.21.1 ServerWorld (class_3218): a server-side world that ticks its entities and block entities and keeps saved states.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer field_13959;
    private final class_26 persistentStateManager = new class_26();
    private final java.util.Map<class_1297, java.util.Set<class_3222>> trackers = new java.util.HashMap<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, false);
        this.field_13959 = server;
    }

    @Override
    public MinecraftServer method_8503() { return field_13959; }

    @Override
    public class_3218 method_8410() { return this; }

    public class_26 method_17983() { return persistentStateManager; }

    /** Game time +1, then every entity that is not removed (age +1, then its tick), then block entity tickers. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.method_31481()) continue;
            e.field_6012++;
            e.method_5773();
        }
        updateTracking();
        entities.removeIf(class_1297::method_31481);
        tickBlockEntities();
    }

    /**
     * The entity trackers (ThreadedAnvilChunkStorage.EntityTracker): a player within the type's track distance in chunks
     * (at most the view distance, 10) starts tracking an entity (method_5837); leaving that range, the world or being
     * removed stops it (method_5742).
     */
    private void updateTracking() {
        List<class_3222> players = method_18456();
        for (class_1297 e : entities) {
            java.util.Set<class_3222> seen = trackers.computeIfAbsent(e, k -> new java.util.LinkedHashSet<>());
            double range = Math.min(e.method_5864().method_18387(), 10) * 16.0;
            for (class_3222 p : players) {
                double dx = p.method_23317() - e.method_23317(), dz = p.method_23321() - e.method_23321();
                boolean near = p != e && !e.method_31481() && dx * dx + dz * dz <= range * range;
                if (near && seen.add(p)) e.method_5837(p);
                else if (!near && seen.remove(p)) e.method_5742(p);
            }
            for (class_3222 p : List.copyOf(seen)) {
                if (!players.contains(p)) { seen.remove(p); e.method_5742(p); }
            }
        }
        trackers.keySet().removeIf(e -> e.method_31481() || !entities.contains(e));
    }

    /** Adds the entity and fires Fabric's ENTITY_LOAD, as loading an entity into a server world does. */
    @Override
    public boolean method_8649(class_1297 entity) {
        if (!super.method_8649(entity)) return false;
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    // A player leaving for another world is taken off this one without being removed.
    public void method_18770(class_3222 player, class_1297.class_5529 reason) {
        entities.remove(player);
    }

    public void method_18769(class_1297 entity) {
        entities.add(entity);
    }

    @Nullable
    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) {
            if (!e.method_31481() && e.method_5667().equals(uuid)) return e;
        }
        return null;
    }

    public Iterable<class_1297> method_27909() { return List.copyOf(entities); }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_3222 p && !p.method_31481()) out.add(p);
        }
        return out;
    }

    /** Stand-in hook for MinecraftServer.method_3776 (vanilla keeps the difficulty in the save properties). */
    public void setDifficultyFromServer(class_1267 difficulty) { this.difficulty = difficulty; }

    /** No particles are drawn; returns how many players are within 32 blocks, the ones vanilla would send them to. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        int sent = 0;
        for (class_3222 p : method_18456()) {
            if (p.method_5649(x, y, z) < 32.0 * 32.0) sent++;
        }
        return sent;
    }

    /** No structures generate in the stand-in world, so none is ever found. */
    @Nullable
    public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
        return null;
    }

    @Override
    public String toString() { return "ServerLevel[" + method_27983().method_29177() + "]"; }
}
