// Stand-in for Minecraft 1.21.1 SpawnRestriction (class_1317): per-type spawn location, heightmap and predicate.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

    private record Entry(class_2902.class_2903 heightmapType, class_9168 location, class_4306<?> predicate) {
    }

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location,
            class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        if (RESTRICTIONS.put(type, new Entry(heightmapType, location, predicate)) != null) {
            throw new IllegalStateException("Duplicate spawn restriction registration for " + type);
        }
    }

    public static class_2902.class_2903 method_6160(class_1299<?> type) {
        Entry entry = RESTRICTIONS.get(type);
        // An unregistered type gives null here, where vanilla falls back to the
        // MOTION_BLOCKING_NO_LEAVES heightmap.
        return entry == null ? null : entry.heightmapType();
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
