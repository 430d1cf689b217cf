// Stand-in for Minecraft 1.21.1 SimpleRegistry (class_2370): keeps what is registered, in order, both ways.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    /**
     * Unlike vanilla, this keeps no integer raw ids, so values are found only by id or by
     * identity.
     */
    private final Map<class_2960, class_6880.class_6883<T>> byId = new HashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final List<T> order = new ArrayList<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** Vanilla refuses a second value under one id and a second id for one value. */
    class_6880.class_6883<T> add(class_5321<T> entryKey, T value) {
        // There is no frozen check, so entries can be added at any time. Vanilla throws once the
        // registry has been frozen.
        class_2960 id = entryKey.method_29177();
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key);
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key);
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(entryKey, value);
        byId.put(id, ref);
        byValue.put(value, ref);
        order.add(value);
        return ref;
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() { return key; }

    @Nullable
    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref == null ? null : ref.method_40237().method_29177();
    }

    @Nullable
    @Override
    public T method_10223(@Nullable class_2960 id) {
        class_6880.class_6883<T> ref = id == null ? null : byId.get(id);
        return ref == null ? null : ref.comp_349();
    }

    @Override
    public Optional<T> method_17966(@Nullable class_2960 id) {
        class_6880.class_6883<T> ref = id == null ? null : byId.get(id);
        return ref == null ? Optional.empty() : Optional.of(ref.comp_349());
    }

    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> ref = byValue.get(value);
        return ref != null ? ref : class_6880.method_40223(value);
    }

    @Override
    public void method_40257(Map<class_6862<T>, List<class_6880<T>>> tags) {
        for (class_6880.class_6883<T> ref : byValue.values()) ref.tags.clear();
        tags.forEach((tag, entries) -> {
            for (class_6880<T> e : entries) {
                if (e instanceof class_6880.class_6883<T> ref) ref.tags.add(tag);
            }
        });
    }

    @Override
    public Iterator<T> iterator() { return List.copyOf(order).iterator(); }

    @Override
    public String toString() { return "Registry[" + key + "]"; }
}
