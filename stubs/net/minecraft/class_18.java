// Stand-in for Minecraft 1.21.1 PersistentState (class_18): world-saved data with a dirty flag.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public abstract class class_18 {
    private boolean field_72;

    public class_18() {}

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    public void method_80() { method_78(true); }

    public void method_78(boolean dirty) { this.field_72 = dirty; }

    /** How to make a fresh state and how to read a saved one. */
    public static final class class_8645<T extends class_18> {
        final Supplier<T> constructor;
        final BiFunction<class_2487, class_7225.class_7874, T> deserializer;

        public class_8645(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer,
                @Nullable class_4284 type) {
            this.constructor = constructor;
            this.deserializer = deserializer;
        }
    }
}
