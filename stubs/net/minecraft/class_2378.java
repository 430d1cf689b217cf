// Stand-in for Minecraft 1.21.1 Registry (class_2378): id <-> value both ways, registry entries and tags.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public interface class_2378<T> extends Iterable<T> {
    class_5321<? extends class_2378<T>> method_30517();

    @Nullable
    class_2960 method_10221(T value);

    @Nullable
    T method_10223(@Nullable class_2960 id);

    Optional<T> method_17966(@Nullable class_2960 id);

    /** The value's entry: its registered reference, or a direct entry when it was never registered. */
    class_6880<T> method_47983(T value);

    /** Replaces every tag binding of this registry with the given ones, as a data pack load does. */
    void method_40257(Map<class_6862<T>, List<class_6880<T>>> tags);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(class_5321.method_29179(registry.method_30517(), id), entry);
        return entry;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return ((class_2370<T>) registry).add(class_5321.method_29179(registry.method_30517(), id), entry);
    }
}
