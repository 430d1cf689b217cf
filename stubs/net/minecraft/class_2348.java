// Stand-in for Minecraft 1.21.1 SimpleDefaultedRegistry (class_2348): a SimpleRegistry with a default id.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_2348<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 defaultId;

    public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60656(defaultId);
    }

    /** The default value (null until it is registered) for unknown ids, as vanilla. */
    @Override
    public T method_10223(@Nullable class_2960 id) {
        T value = super.method_10223(id);
        return value != null ? value : super.method_10223(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id != null ? id : defaultId;
    }
}
