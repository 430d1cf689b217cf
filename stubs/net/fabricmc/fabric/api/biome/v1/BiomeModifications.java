// Stand-in for Fabric API's BiomeModifications: added natural spawns are kept in a list a host or test can read.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

public final class BiomeModifications {
    /** Host part (no world generation here): every addSpawn call, in order. */
    public static final List<AddedSpawn> ADDED_SPAWNS = new CopyOnWriteArrayList<>();

    private BiomeModifications() {}

    public static void addSpawn(Predicate<BiomeSelectionContext> biomeSelector, class_1311 spawnGroup,
            class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        ADDED_SPAWNS.add(new AddedSpawn(biomeSelector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    public record AddedSpawn(Predicate<BiomeSelectionContext> biomeSelector, class_1311 spawnGroup,
            class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
    }
}
