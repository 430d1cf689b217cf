// Stand-in for Minecraft 1.21.1 RegistryKey (class_5321): an interned (registry id, value id) pair.
package net.minecraft;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Interns keys in a map that holds them strongly, so a key once made is never released, whereas
 * the game keeps its interned keys with weak values.
 */
public final class class_5321<T> {
    private record Pair(class_2960 registry, class_2960 value) {}

    private static final ConcurrentMap<Pair, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();

    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return of(registry.value, value);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return of(class_2960.method_60656("root"), registry);
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(new Pair(registry, value), p -> new class_5321<>(p.registry(), p.value()));
    }

    public class_2960 method_29177() { return value; }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
