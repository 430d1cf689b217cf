// Stand-in for Minecraft 1.21.1 ItemGroup (class_1761): a creative tab with name, icon and the entries its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public class class_1761 {
    private final class_2561 field_26391;
    private final Supplier<class_1799> field_41036;
    private final class_1761.class_7914 field_41037;
    private Collection<class_1799> field_40859 = List.of();

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_1761.class_7914 entryCollector) {
        this.field_26391 = displayName;
        this.field_41036 = iconSupplier;
        this.field_41037 = entryCollector;
    }

    // Runs the entry collector again, as the creative screen does when it opens (the context may be null here).
    public void method_47306(@Nullable class_1761.class_8128 displayContext) {
        List<class_1799> stacks = new ArrayList<>();
        this.field_41037.accept(displayContext, stacks::add);
        this.field_40859 = stacks;
    }

    public Collection<class_1799> method_47313() {
        return this.field_40859;
    }

    public static class class_7913 {
        private static final class_1761.class_7914 field_41038 = (displayContext, entries) -> {
        };
        private class_2561 field_41041 = class_2561.method_43473();
        private Supplier<class_1799> field_41042 = () -> class_1799.field_8037;
        private class_1761.class_7914 field_41043 = field_41038;

        // Row and column only place the tab on the creative screen; Fabric passes (null, -1).
        public class_7913(@Nullable class_1761.class_7915 row, int column) {
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.field_41041 = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.field_41042 = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_1761.class_7914 entryCollector) {
            this.field_41043 = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this.field_41041, this.field_41042, this.field_41043);
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_1761.class_8128 displayContext, class_1761.class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) {
            this.method_45420(new class_1799(item));
        }
    }

    // Vanilla's TOP/BOTTOM constants are not needed: Fabric builders pass no row.
    public enum class_7915 {
    }

    // Vanilla's record of enabled features, operator flag and registry lookup; nothing here reads it.
    public static final class class_8128 {
        private class_8128() {
        }
    }
}
