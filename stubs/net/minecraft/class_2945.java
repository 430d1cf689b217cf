// Stand-in for Minecraft 1.21.1 DataTracker (class_2945): per-entity tracked values, ids assigned per class like vanilla.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> CLASS_TO_LAST_ID = new HashMap<>();
    private final class_9221 trackedEntity;
    private final Object[] entries;
    private boolean dirty;

    public class_2945(class_9221 trackedEntity, Object[] entries) {
        this.trackedEntity = trackedEntity;
        this.entries = entries;
    }

    // Ids continue from the nearest registered superclass, so a subclass never reuses its parent's ids.
    public static <T> class_2940<T> method_12791(Class<? extends class_9221> entityClass, class_2941<T> handler) {
        synchronized (CLASS_TO_LAST_ID) {
            int id = 0;
            if (CLASS_TO_LAST_ID.containsKey(entityClass)) {
                id = CLASS_TO_LAST_ID.get(entityClass) + 1;
            } else {
                for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                    Integer last = CLASS_TO_LAST_ID.get(c);
                    if (last != null) {
                        id = last + 1;
                        break;
                    }
                }
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            CLASS_TO_LAST_ID.put(entityClass, id);
            return new class_2940<>(id, handler);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        int id = data.comp_2327();
        if (id >= entries.length || entries[id] == null) {
            throw new IllegalArgumentException("Data value id " + id + " is not registered for " + trackedEntity);
        }
        return (T) entries[id];
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        // Unlike vanilla, a change does not call the tracked entity's tracked-data callback or
        // mark the entry dirty, and a null value throws here.
        if (!value.equals(entries[data.comp_2327()])) {
            entries[data.comp_2327()] = value;
            dirty = true;
        }
    }

    public static class class_9222 {
        private final class_9221 entity;
        private final Object[] entries = new Object[255];

        public class_9222(class_9221 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            entries[data.comp_2327()] = value;
            return this;
        }

        /**
         * Builds without checking that each id was given a value, which vanilla's builder enforces
         * by throwing.
         */
        public class_2945 method_56911() { return new class_2945(entity, entries.clone()); }
    }
}
