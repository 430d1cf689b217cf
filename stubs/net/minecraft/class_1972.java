// Stand-in for Minecraft 1.21.1 BiomeKeys (class_1972): the biome keys the mod names (ids are the vanilla names the fields stand for).
package net.minecraft;

/**
 * Holds only the biome keys listed here, a small part of vanilla's BiomeKeys, which has one for
 * every vanilla biome; each key is built as vanilla builds it, from the biome registry key and the
 * vanilla id.
 */
public final class class_1972 {
    private class_1972() {}

    public static final class_5321<class_1959> field_9451 = of("plains");
    public static final class_5321<class_1959> field_9455 = of("sunflower_plains");
    public static final class_5321<class_1959> field_34470 = of("meadow");
    public static final class_5321<class_1959> field_9409 = of("forest");
    public static final class_5321<class_1959> field_9412 = of("birch_forest");
    public static final class_5321<class_1959> field_9414 = of("flower_forest");
    public static final class_5321<class_1959> field_35112 = of("old_growth_birch_forest");
    public static final class_5321<class_1959> field_42720 = of("cherry_grove");
    public static final class_5321<class_1959> field_9475 = of("dark_forest");
    public static final class_5321<class_1959> field_9417 = of("jungle");
    public static final class_5321<class_1959> field_35118 = of("sparse_jungle");
    public static final class_5321<class_1959> field_9440 = of("bamboo_jungle");
    public static final class_5321<class_1959> field_35116 = of("windswept_hills");
    public static final class_5321<class_1959> field_35111 = of("windswept_gravelly_hills");
    public static final class_5321<class_1959> field_35120 = of("stony_peaks");
    public static final class_5321<class_1959> field_34475 = of("jagged_peaks");
    public static final class_5321<class_1959> field_9430 = of("savanna_plateau");
    public static final class_5321<class_1959> field_35114 = of("windswept_savanna");
    public static final class_5321<class_1959> field_9419 = of("stony_shore");
    public static final class_5321<class_1959> field_35117 = of("snowy_plains");
    public static final class_5321<class_1959> field_9453 = of("ice_spikes");
    public static final class_5321<class_1959> field_34472 = of("snowy_slopes");
    public static final class_5321<class_1959> field_35115 = of("windswept_forest");
    public static final class_5321<class_1959> field_34474 = of("frozen_peaks");
    public static final class_5321<class_1959> field_34471 = of("grove");
    public static final class_5321<class_1959> field_9454 = of("snowy_taiga");
    public static final class_5321<class_1959> field_9471 = of("swamp");
    public static final class_5321<class_1959> field_38748 = of("mangrove_swamp");
    public static final class_5321<class_1959> field_9424 = of("desert");
    public static final class_5321<class_1959> field_9415 = of("badlands");
    public static final class_5321<class_1959> field_9443 = of("eroded_badlands");
    public static final class_5321<class_1959> field_35110 = of("wooded_badlands");
    public static final class_5321<class_1959> field_23859 = of("basalt_deltas");
    public static final class_5321<class_1959> field_22077 = of("crimson_forest");
    public static final class_5321<class_1959> field_9442 = of("end_highlands");
    public static final class_5321<class_1959> field_9447 = of("end_midlands");
    public static final class_5321<class_1959> field_9465 = of("end_barrens");
    public static final class_5321<class_1959> field_9457 = of("small_end_islands");

    private static class_5321<class_1959> of(String id) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(id));
    }
}
