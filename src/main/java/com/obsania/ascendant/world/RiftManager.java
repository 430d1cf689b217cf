/*
 * Runs at the end of every server tick but acts only every 20 overworld ticks. On those ticks it
 * drops expired rifts, gives each player a due time for their next rift, and once that time is
 * reached rolls a rank and tries to open a rift near them. spawnAt creates the entity and records
 * it in RiftData, and forget removes the record. Every 40 ticks, each player holding a rift
 * compass is sent a target: the nearest open rift, or else a wayshrine from a structure search
 * cached per player in COMPASS.
 */
package com.obsania.ascendant.world;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.RiftRules;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.entity.RiftEntity;
import com.obsania.ascendant.network.CompassTargetPayload;
import com.obsania.ascendant.network.ModNetwork;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Rift pipeline: per-player rift timers, surface rift opening in the
 * overworld, and rift-compass targeting (with a cached wayshrine search).
 *
 * All server-side.
 */
public final class RiftManager {
    public static final class_6862<class_3195> WAYSHRINES = class_6862.method_40092(class_7924.field_41246,
            Ascendant.id("wayshrine"));

    /**
     * Keyed by player UUID. It is read only in compassTarget, and spawnAt and forget evict entries
     * so that the next update searches again.
     */
    private static final Map<UUID, CompassCache> COMPASS = new HashMap<>();

    private RiftManager() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(RiftManager::tick);
    }

    private static void tick(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        long now = overworld.method_8510();
        // Overworld time drives both cadences. With now=60 this returns early; at now=80 it runs
        // and also refreshes compasses, because 80 is a multiple of 40.
        if (now % 20 != 0) return;

        if (now % 40 == 0) updateCompasses(server);

        // Compass updates run before this check, so compasses keep working when rifts are disabled
        // or method_8407 reports class_1267.field_5801.
        if (!AscendantConfig.RIFTS_ENABLED.get() || overworld.method_8407() == class_1267.field_5801) {
            return;
        }

        RiftData data = RiftData.get(overworld);
        // A rift is dropped once now passes expireAt, so one whose expireAt equals now survives
        // this pass.
        data.open.removeIf(o -> o.expireAt() < now); // drop expired rifts

        for (class_3222 player : overworld.method_18456()) {
            if (player.method_7325()) continue;
            var next = data.nextRift.get(player.method_5667());
            // A player with no entry gets a first due time but no rift on this pass.
            if (next == null) {
                data.nextRift.put(player.method_5667(), now + delay(overworld));
                data.method_80();
                continue;
            }
            if (now < next) continue;

            PlayerData pd = ModData.get(player);
            Rank rank = RiftRules.rollRank(pd.progress.level(),
                    pd.hasDefeated("hollow_sovereign"), overworld.field_9229.method_43058());
            RiftEntity rift = openNear(overworld, player.method_24515(), rank, player, 40, 80);
            // A failed placement is retried 1200 ticks later instead of waiting a full random
            // delay.
            data.nextRift.put(player.method_5667(), now + (rift != null ? delay(overworld) : 1200L));
            data.method_80();
        }
    }

    private static long delay(class_3218 level) {
        return RiftRules.nextDelay(AscendantConfig.RIFT_DAYS_MIN.get(), AscendantConfig.RIFT_DAYS_MAX.get(),
                level.field_9229.method_43058());
    }

    /** Open a surface rift near a position. {@code announceTo} gets the opening message, or null for none. */
    @Nullable
    public static RiftEntity openNear(class_3218 level, class_2338 center, Rank rank,
            @Nullable class_3222 announceTo, int minDist, int maxDist) {
        // Rifts only open in the overworld.
        if (level.method_27983() != class_1937.field_25179) return null;
        // Makes up to 16 random tries, each picking a point in the ring between minDist and
        // maxDist. For example, center x=100, z=0 with angle 0 and dist 40 gives x=140, z=0. If
        // every try fails, the result is null.
        for (int attempt = 0; attempt < 16; attempt++) {
            double angle = level.field_9229.method_43058() * Math.PI * 2;
            double dist = minDist + level.field_9229.method_43058() * (maxDist - minDist);
            int x = (int) Math.floor(center.method_10263() + Math.cos(angle) * dist);
            int z = (int) Math.floor(center.method_10260() + Math.sin(angle) * dist);
            // A column for which method_22340 is false is skipped without reading any of its
            // blocks.
            if (!level.method_22340(new class_2338(x, 0, z))) continue;
            int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);
            class_2680 below = level.method_8320(pos.method_10074());
            // A spot is kept only when the block below passes method_51367 and holds no fluid, the
            // spot itself holds no class_3486.field_15517 fluid, and both the spot and the block
            // above it pass method_45474.
            if (!below.method_51367() || !level.method_8316(pos.method_10074()).method_15769()
                    || level.method_8316(pos).method_15767(class_3486.field_15517)
                    || !level.method_8320(pos).method_45474() || !level.method_8320(pos.method_10084()).method_45474()) {
                continue;
            }
            return spawnAt(level, pos, rank, announceTo, center);
        }
        return null;
    }

    public static RiftEntity spawnAt(class_3218 level, class_2338 pos, Rank rank,
            @Nullable class_3222 announceTo, class_2338 from) {
        // Callers must handle null, because this returns null when the entity cannot be created.
        RiftEntity rift = ModEntities.RIFT.method_5883(level);
        if (rift == null) return null;
        // The same expire goes to both the entity and the saved entry.
        long expire = level.method_8510() + RiftRules.LIFETIME_TICKS;
        rift.setup(rank, expire);
        // Adding 0.5 places the entity at the center of the block in x and z.
        rift.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        level.method_8649(rift);
        // The entry always goes into the overworld's RiftData, whichever level was passed in.
        RiftData data = RiftData.get(level.method_8503().method_30002());
        data.open.add(new RiftData.Open(rift.method_5667(), pos, rank.ordinal(), expire));
        data.method_80();

        if (announceTo != null) {
            double dx = pos.method_10263() - from.method_10263();
            double dz = pos.method_10260() - from.method_10260();
            // This is the horizontal distance from the from position, rounded; for example, dx=30
            // and dz=40 give 50.
            int dist = (int) Math.round(Math.sqrt(dx * dx + dz * dz));
            class_2561 dir = class_2561.method_43471("ascendant.direction." + RiftRules.direction(dx, dz));
            class_2561 msg = class_2561.method_43469("ascendant.rift.opened", rank.name(), dist, dir)
                    .method_27694(s -> s.method_36139(rank.color));
            announceTo.method_43496(
                    class_2561.method_43470("[Ascendant] ").method_27692(class_124.field_1075).method_10852(msg));
            COMPASS.remove(announceTo.method_5667()); // refresh their tracking
        }
        return rift;
    }

    /** Removes a rift from the saved open list and clears all cached compass targets. */
    public static void forget(class_3218 level, UUID rift) {
        RiftData data = RiftData.get(level.method_8503().method_30002());
        // Saving is flagged only when an entry matched.
        if (data.open.removeIf(o -> o.entity().equals(rift))) {
            data.method_80();
        }
        COMPASS.clear();
    }

    // ------------------------------------------------------------------ compass

    private record CompassCache(class_2338 target, class_2338 from, long at) {}

    private static void updateCompasses(MinecraftServer server) {
        long now = server.method_30002().method_8510();
        for (class_3222 player : server.method_3760().method_14571()) {
            boolean holding = player.method_6047().method_31574(ModItems.RIFT_COMPASS)
                    || player.method_6079().method_31574(ModItems.RIFT_COMPASS);
            if (!holding) continue;
            // compassTarget may return null, and that null is passed to the payload as it is.
            ModNetwork.sendTo(player, CompassTargetPayload.of(compassTarget(player, now)));
        }
    }

    @Nullable
    private static class_2338 compassTarget(class_3222 player, long now) {
        // Outside the overworld there is no target, whatever rifts are open.
        if (!(player.method_37908() instanceof class_3218 level)
                || level.method_27983() != class_1937.field_25179) return null;
        class_2338 here = player.method_24515();
        class_2338 best = null;
        double bestDist = Double.MAX_VALUE;
        // open rifts first
        for (RiftData.Open o : RiftData.get(level).open) {
            // Squared distances are compared, and any open rift wins over a wayshrine.
            double d = o.pos().method_10262(here);
            if (d < bestDist) {
                bestDist = d;
                best = o.pos();
            }
        }
        if (best != null) return best;

        CompassCache cache = COMPASS.get(player.method_5667());
        // The cached result is reused while it is under 600 ticks old and the player is within 64
        // blocks of where it was computed; 64 is squared to match method_10262.
        if (cache != null && now - cache.at() < 600 && cache.from().method_10262(here) < 64.0 * 64.0) {
            return cache.target();
        }
        class_2338 shrine = level.method_8487(WAYSHRINES, here, 48, false);
        // A null search result is cached as well, so a failed search is not repeated until the
        // cache expires or the player moves away.
        COMPASS.put(player.method_5667(), new CompassCache(shrine, here, now));
        return shrine;
    }
}
