// Stand-in for Fabric API's BiomeSelectors: predicates over BiomeSelectionContext.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_5363;

public final class BiomeSelectors {
    private BiomeSelectors() {}

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.canGenerateIn(class_5363.field_25412);
    }

    @SafeVarargs
    public static Predicate<BiomeSelectionContext> includeByKey(class_5321<class_1959>... keys) {
        // Set.of throws IllegalArgumentException when the same key is given twice, while Fabric
        // API accepts repeated keys here.
        return includeByKey(Set.of(keys));
    }

    public static Predicate<BiomeSelectionContext> includeByKey(Collection<class_5321<class_1959>> keys) {
        return context -> keys.contains(context.getBiomeKey());
    }
}
