// Stand-in for Minecraft 1.21.1 AttributeModifiersComponent (class_9285): an item's attribute modifiers, each bound to a slot group.
package net.minecraft;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.BiConsumer;

public final class class_9285 {
    public static final class_9285 field_49326 = new class_9285(List.of(), true);

    private final List<class_9287> modifiers;
    private final boolean showInTooltip;

    public class_9285(List<class_9287> modifiers, boolean showInTooltip) {
        this.modifiers = modifiers;
        this.showInTooltip = showInTooltip;
    }

    public static class_9286 method_57480() {
        return new class_9286();
    }

    // Only the entries bound to exactly this slot group, as vanilla does.
    public void method_60618(class_9274 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        for (class_9287 entry : this.modifiers) {
            if (entry.slot == slot) consumer.accept(entry.attribute, entry.modifier);
        }
    }

    public static class class_9286 {
        private final ImmutableList.Builder<class_9287> field_49331 = ImmutableList.builder();

        class_9286() {
        }

        public class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            this.field_49331.add(new class_9287(attribute, modifier, slot));
            return this;
        }

        public class_9285 method_57486() {
            return new class_9285(this.field_49331.build(), true);
        }
    }

    public static final class class_9287 {
        final class_6880<class_1320> attribute;
        final class_1322 modifier;
        final class_9274 slot;

        public class_9287(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            this.attribute = attribute;
            this.modifier = modifier;
            this.slot = slot;
        }
    }
}
