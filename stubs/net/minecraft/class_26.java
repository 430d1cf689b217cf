// Stand-in for Minecraft 1.21.1 PersistentStateManager (class_26): keeps each world's saved states by id (in memory).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_26 {
    private final Map<String, class_18> field_134 = new HashMap<>();
    class_26() {}

    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        T state = method_20786(type, id);
        if (state == null) {
            state = type.constructor.get();
            method_123(id, state);
        }
        return state;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(class_18.class_8645<T> type, String id) {
        // Only the in-memory map is consulted, whereas vanilla also loads an uncached state from
        // its saved file.
        return (T) field_134.get(id);
    }

    public void method_123(String id, class_18 state) {
        field_134.put(id, state);
    }
}
