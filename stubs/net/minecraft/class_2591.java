// Stand-in for Minecraft 1.21.1 BlockEntityType (class_2591): a factory plus the blocks it serves.
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class class_2591<T extends class_2586> {
    public static final class_2591<class_2595> field_11914 = method_11030("chest",
            class_2592.method_20528(class_2595::new, class_2246.field_10034));

    private final class_5559<? extends T> field_11892;
    private final Set<class_2248> field_19315;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, @Nullable Type<?> type) {
        this.field_11892 = factory;
        this.field_19315 = blocks;
    }

    private static <T extends class_2586> class_2591<T> method_11030(String id, class_2592<T> builder) {
        // Builds with a null datafixer type and ignores it, whereas vanilla looks the type up by
        // id in the data fixer schema and keeps it.
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(id), builder.method_11034(null));
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> field_11915;
        private final Set<class_2248> field_19316;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.field_11915 = factory;
            this.field_19316 = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        public class_2591<T> method_11034(@Nullable Type<?> type) {
            return new class_2591<>(field_11915, field_19316, type);
        }
    }
}
