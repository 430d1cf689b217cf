/*
 * Adds the mod's monsters to biome spawn lists and installs a placement check for each of them.
 * register() calls add() for natural spawns. add() looks up a configured weight by the entity's
 * registry path and creates a biome spawn entry only when that weight is positive. It then calls
 * place(), which registers a predicate for each mob. For two spawn reasons, that predicate runs a
 * small Rule built from dark(), Y limits, level.method_8311 and farEnough() before the stock
 * check.
 */
package com.obsania.ascendant.registry;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.MobSpec;
import com.obsania.ascendant.entity.AscendantMonster;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

/** Wires natural spawns and spawn placement rules for the mod's mobs. */
public final class ModSpawns {
    private ModSpawns() {}

    @SafeVarargs
    private static Predicate<BiomeSelectionContext> biomes(
            class_5321<class_1959>... keys) {
        return BiomeSelectors.includeByKey(keys);
    }

    /**
     * Every placement condition has this shape. dark() has exactly this signature, so it can be
     * passed as ModSpawns::dark, and lambdas can combine it with other checks.
     */
    @FunctionalInterface
    private interface Rule {
        boolean test(class_5425 level, class_2338 pos, class_5819 random);
    }

    public static void register() {
        // Natural spawns by biome, with min/max group sizes.
        add(ModEntities.HOLLOW_WISP, 1, 3, biomes(
                class_1972.field_9451,
                class_1972.field_9455,
                class_1972.field_34470,
                class_1972.field_9409,
                class_1972.field_9412,
                class_1972.field_9414,
                class_1972.field_35112,
                class_1972.field_42720));
        add(ModEntities.BRAMBLE_IMP, 2, 4, biomes(
                class_1972.field_9409,
                class_1972.field_9475,
                class_1972.field_9412,
                class_1972.field_9417,
                class_1972.field_35118,
                class_1972.field_9440,
                class_1972.field_9414));
        add(ModEntities.STONEHIDE_BOAR, 1, 2, biomes(
                class_1972.field_35116,
                class_1972.field_35111,
                class_1972.field_35120,
                class_1972.field_34475,
                class_1972.field_9430,
                class_1972.field_35114,
                class_1972.field_9419));
        // CAVE_STALKER and ABYSSAL_WATCHER are offered to every Overworld biome; their depth
        // limits come from their placement rules below, not from the biome choice.
        add(ModEntities.CAVE_STALKER, 1, 1, BiomeSelectors.foundInOverworld());
        add(ModEntities.FROST_REVENANT, 1, 2, biomes(
                class_1972.field_35117,
                class_1972.field_9453,
                class_1972.field_34472,
                class_1972.field_35115,
                class_1972.field_34474,
                class_1972.field_34471,
                class_1972.field_9454));
        add(ModEntities.MIRE_LURKER, 1, 1, biomes(
                class_1972.field_9471,
                class_1972.field_38748));
        add(ModEntities.DUNE_WRAITH, 1, 1, biomes(
                class_1972.field_9424,
                class_1972.field_9415,
                class_1972.field_9443,
                class_1972.field_35110));
        add(ModEntities.CINDER_HOUND, 2, 3, biomes(
                class_1972.field_23859,
                class_1972.field_22077));
        add(ModEntities.ABYSSAL_WATCHER, 1, 1, BiomeSelectors.foundInOverworld());
        add(ModEntities.VOID_STALKER, 1, 2, biomes(
                class_1972.field_9442,
                class_1972.field_9447,
                class_1972.field_9465,
                class_1972.field_9457
                ));

        // Placement rules, checked for natural and chunk-generation spawns.
        place(ModEntities.HOLLOW_WISP, (level, pos, random) ->
                dark(level, pos, random) && level.method_8311(pos));
        place(ModEntities.BRAMBLE_IMP, (level, pos, random) ->
                dark(level, pos, random) && level.method_8311(pos));
        // This is the only rule without dark(); it requires level.method_8311(pos) and also passes
        // only when random.method_43048(3) returns 0.
        place(ModEntities.STONEHIDE_BOAR, (level, pos, random) ->
                level.method_8311(pos) && random.method_43048(3) == 0);
        // The height checks compare block Y: the stalker needs Y below 0 and the watcher below
        // -32.
        place(ModEntities.CAVE_STALKER, (level, pos, random) ->
                pos.method_10264() < 0 && dark(level, pos, random));
        // These three rules also call farEnough, which restricts them only in the Overworld.
        place(ModEntities.FROST_REVENANT, (level, pos, random) ->
                dark(level, pos, random) && level.method_8311(pos)
                        && farEnough(level, pos, MobSpec.FROST_REVENANT));
        place(ModEntities.MIRE_LURKER, (level, pos, random) ->
                dark(level, pos, random)
                        && farEnough(level, pos, MobSpec.MIRE_LURKER));
        place(ModEntities.DUNE_WRAITH, (level, pos, random) ->
                dark(level, pos, random) && level.method_8311(pos)
                        && farEnough(level, pos, MobSpec.DUNE_WRAITH));
        place(ModEntities.CINDER_HOUND, ModSpawns::dark);
        place(ModEntities.ABYSSAL_WATCHER, (level, pos, random) ->
                pos.method_10264() < -32 && dark(level, pos, random));
        place(ModEntities.VOID_STALKER, ModSpawns::dark);
        // ASHEN_KNIGHT and RIFT_SENTINEL get placement rules here but have no add() call, so this
        // method gives them no biome spawn entries.
        place(ModEntities.ASHEN_KNIGHT, ModSpawns::dark);
        place(ModEntities.RIFT_SENTINEL, ModSpawns::dark);
    }

    private static <T extends AscendantMonster> void add(
            class_1299<T> type,
            int minGroup,
            int maxGroup,
            Predicate<BiomeSelectionContext> where) {
        String id = class_7923.field_41177.method_10221(type).method_12832();
        // Weights come from AscendantConfig.SPAWN_WEIGHTS, keyed by registry path. A missing key
        // falls back to 10, and a configured value of 0 or below skips addSpawn, so this call then
        // adds no natural spawn entry for the mob.
        AscendantConfig.IntValue weight = AscendantConfig.SPAWN_WEIGHTS.get(id);
        int configured = weight != null ? weight.get() : 10;
        if (configured > 0) {
            BiomeModifications.addSpawn(
                    where, class_1311.field_6302, type, configured, minGroup, maxGroup);
        }
    }

    private static <T extends AscendantMonster> void place(class_1299<T> type, Rule rule) {
        class_1317.method_20637(
                type,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                (t, level, reason, pos, random) -> {
                    // Only the reasons field_16459 and field_16472 run the mod's Rule; every other
                    // reason goes straight to method_20680 without it.
                    if (reason != class_3730.field_16459 && reason != class_3730.field_16472) {
                        return class_1588.method_20680(t, level, reason, pos, random);
                    }
                    // The Rule is evaluated first, so when it fails method_20681 is never called.
                    return rule.test(level, pos, random)
                            && class_1588.method_20681(t, level, reason, pos, random);
                });
    }

    private static boolean dark(class_5425 level, class_2338 pos, class_5819 random) {
        return class_1588.method_20679(level, pos, random);
    }

    /**
     * In the Overworld, keeps the mob at least the spec's minimum horizontal distance
     * from the world spawn; other dimensions always pass.
     */
    private static boolean farEnough(class_5425 level, class_2338 pos, MobSpec spec) {
        if (level.method_8410().method_27983() != class_1937.field_25179) {
            return true;
        }
        class_2338 spawn = level.method_8410().method_43126();
        // Compares the squared horizontal distance with the squared minimum, so no square root is
        // needed and Y is ignored. For example, min 200 with dx 120 and dz 160 gives 14400 + 25600
        // = 40000, which equals 40000 and passes. Doubles keep the squares from overflowing int.
        double dx = pos.method_10263() - spawn.method_10263();
        double dz = pos.method_10260() - spawn.method_10260();
        double min = spec.minSpawnDistance();
        return dx * dx + dz * dz >= min * min;
    }
}
