// Stand-in for Minecraft 1.21.1 GameRules (class_1928): the boolean rules the mod reads, with vanilla defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_1928 {
    /**
     * Only this one rule exists in this stub; vanilla defines many more.
     */
    public static final class_4313<class_4310> field_19395 = new class_4313<>("naturalRegeneration", () -> new class_4310(true));

    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    class_1928() {}

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        // A rule is built from its key's default on first read, unlike vanilla, which builds every
        // rule up front.
        return (T) rules.computeIfAbsent(key, k -> k.factory.get());
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    public static final class class_4313<T extends class_4315<T>> {
        private final String field_19413;
        final Supplier<T> factory;

        private class_4313(String name, Supplier<T> factory) {
            this.field_19413 = name;
            this.factory = factory;
        }

        @Override
        public String toString() { return field_19413; }
    }

    public abstract static class class_4315<T extends class_4315<T>> {
        protected class_4315() {}
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean field_19411;

        class_4310(boolean value) {
            this.field_19411 = value;
        }

        /**
         * With no setter here, the value stays at its default.
         */
        public boolean method_20753() { return field_19411; }
    }
}
