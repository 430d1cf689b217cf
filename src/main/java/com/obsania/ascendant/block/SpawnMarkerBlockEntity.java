package com.obsania.ascendant.block;

import com.obsania.ascendant.registry.ModBlockEntities;

import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * Holds the guard token of a structure marker: a pool ("pool:crypt") or a mob id. When a player
 * comes near, the marker becomes one guard and disappears.
 */
public class SpawnMarkerBlockEntity extends class_2586 {

    /** Range in blocks at which a player wakes the guard. */
    private static final double WAKE_RANGE = 16.0;

    /** Used when the saved tag has no "Guard" key. */
    private String guard = "pool:ed";

    public SpawnMarkerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SPAWN_MARKER, pos, state);
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, SpawnMarkerBlockEntity be) {
        // The player check runs once a second, like the boss altar's.
        if (level.method_8510() % 20 != 0 || !(level instanceof class_3218 server)) return;
        if (level.method_8407() == class_1267.field_5801) return;
        class_1657 player = level.method_18459(pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5, WAKE_RANGE, false);
        if (player == null || player.method_7325()) return;
        be.spawnGuard(server, pos);
    }

    private void spawnGuard(class_3218 level, class_2338 pos) {
        String id = GuardPools.pick(guard, level.field_9229);
        class_2960 key = class_2960.method_12829(id);
        class_1299<?> type = key == null ? null : class_7923.field_41177.method_17966(key).orElse(null);
        class_1297 e = type == null ? null : type.method_5883(level);
        if (e != null) {
            e.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                    level.field_9229.method_43057() * 360f, 0f);
            if (e instanceof class_1308 mob) {
                mob.method_5943(level, level.method_8404(pos), class_3730.field_16474, null);
                // A guard stays put like the structure it watches, never despawning.
                mob.method_5971();
            }
            level.method_8649(e);
        }
        // The marker is used up either way: a bad id would otherwise be retried every second.
        level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        if (tag.method_10545("Guard")) guard = tag.method_10558("Guard");
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10582("Guard", guard);
    }
}
