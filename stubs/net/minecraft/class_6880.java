// Stand-in for Minecraft 1.21.1 RegistryEntry (class_6880): a value, its key when registered, and its tags.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    boolean method_40220(class_6862<T> tag);

    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /** A value outside any registry: no key, no tags. */
    record class_6881<T>(T comp_349) implements class_6880<T> {
        @Override
        public boolean method_40220(class_6862<T> tag) { return false; }
    }

    /** A registered value; the registry binds its tags (class_2378.method_40257, when a server loads its data). */
    class class_6883<T> implements class_6880<T> {
        private class_5321<T> key;
        private T value;
        final Set<class_6862<T>> tags = new HashSet<>();

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'");
            return value;
        }

        public class_5321<T> method_40237() { return key; }

        @Override
        public boolean method_40220(class_6862<T> tag) { return tags.contains(tag); }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
