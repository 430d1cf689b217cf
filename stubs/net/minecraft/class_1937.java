// Stand-in for Minecraft 1.21.1 World (class_1937): keeps entities, block states by pos (air by default), block entities, time, difficulty, random.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));

    /** Vanilla overworld build limits. */
    static final int BOTTOM_Y = -64;
    /**
     * Every registry key gets these same limits here, the nether included, while vanilla takes the
     * limits from each world's dimension type.
     */
    static final int TOP_Y = 320;

    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;

    /** Entities in this world, in spawn order; the owner world's tick drops removed ones. */
    protected final List<class_1297> entities = new ArrayList<>();
    final Map<class_2338, class_2680> blockStates = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    long time;
    class_1267 difficulty = class_1267.field_5802;
    class_2338 spawnPos = new class_2338(0, 64, 0);
    private final class_1928 gameRules = new class_1928();
    private class_8109 damageSources;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() { return registryKey; }

    public long method_8510() { return time; }

    @Override
    public class_1267 method_8407() { return difficulty; }

    @Override
    public class_1266 method_8404(class_2338 pos) {
        // Inhabited time and moon size are fixed at 0 here, and the stored time is used; vanilla
        // reads the chunk's inhabited time, the moon size and the time of day.
        return new class_1266(difficulty, time, 0L, 0.0F);
    }

    public class_1928 method_8450() { return gameRules; }

    public class_2338 method_43126() { return spawnPos; }

    @Nullable
    @Override
    public MinecraftServer method_8503() { return null; }

    public class_8109 method_48963() {
        if (damageSources == null) damageSources = new class_8109();
        return damageSources;
    }

    // ------------------------------------------------------------------ blocks

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // A position with no stored state reads as plain air, also outside the build height, where
        // vanilla gives void air.
        class_2680 state = blockStates.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9545(state);
    }

    @Nullable
    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * Sets a state inside the build height. A changed block drops its old block entity; a block that provides one
     * gets a fresh block entity bound to this world. Returns false when nothing changed.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // The flags argument is ignored, and no neighbour updates or block callbacks run here,
        // unlike vanilla.
        if (pos.method_10264() < BOTTOM_Y || pos.method_10264() >= TOP_Y) return false;
        class_2338 key = pos.method_10062();
        class_2680 old = method_8320(key);
        if (old == state) return false;
        // Any change, even to another state of the same block, drops the old block entity and its
        // data; vanilla keeps the block entity while the block stays the same.
        class_2586 oldEntity = blockEntities.remove(key);
        if (oldEntity != null) oldEntity.method_11012();
        if (state.method_26215()) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
        }
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 be = provider.method_10123(key, state);
            if (be != null) {
                be.method_31662(this);
                blockEntities.put(key, be);
            }
        }
        return true;
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    /** One above the highest non-air block of the column, or the bottom of the world. */
    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap type is ignored and any stored state counts, water included, while
        // vanilla's heightmap types differ, such as the ocean-floor map passing over water.
        for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) {
            if (blockStates.containsKey(new class_2338(x, y, z))) return y + 1;
        }
        return BOTTOM_Y;
    }

    @Override
    public boolean method_8311(class_2338 pos) {
        return pos.method_10264() >= method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
    }

    /** No light engine: sky light is 15 where the sky is visible, block light is the block's own luminance. */
    @Override
    public int method_8314(class_1944 type, class_2338 pos) {
        if (type == class_1944.field_9284) return method_8311(pos) ? 15 : 0;
        return method_8320(pos).method_26213();
    }

    /** Runs the tickers of block entities whose block provides one (copy of the map, so tickers may change blocks). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void tickBlockEntities() {
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            if (be.method_11015()) continue;
            class_2680 state = method_8320(be.method_11016());
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
        }
    }

    // ------------------------------------------------------------------ entities

    /** Adds the entity unless one with the same UUID is already here. */
    @Override
    public boolean method_8649(class_1297 entity) {
        for (class_1297 e : entities) {
            if (e == entity || e.method_5667().equals(entity.method_5667())) return false;
        }
        entities.add(entity);
        return true;
    }

    @Override
    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (entityClass.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box)) {
                T t = entityClass.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_1657 p) out.add(p);
        }
        return out;
    }

    // ------------------------------------------------------------------ no sound, no particles

    public void method_43128(@Nullable class_1657 source, double x, double y, double z, class_3414 sound,
            class_3419 category, float volume, float pitch) {}

    @Override
    public void method_8396(@Nullable class_1657 source, class_2338 pos, class_3414 sound, class_3419 category,
            float volume, float pitch) {}

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ) {}
}
