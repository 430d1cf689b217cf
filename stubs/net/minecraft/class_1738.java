// Stand-in for Minecraft 1.21.1 ArmorItem (class_1738): an armour piece whose attribute modifiers come from its material.
package net.minecraft;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

/**
 * Right-clicking does not put the piece on, unlike vanilla, whose use equips it; the modifiers and
 * repair test follow vanilla.
 */
public class class_1738 extends class_1792 {
    protected final class_1738.class_8051 field_41933;
    protected final class_6880<class_1741> field_7881;
    private final Supplier<class_9285> field_23741;

    public class_1738(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.field_7881 = material;
        this.field_41933 = type;
        // Armour, toughness and knockback resistance in the piece's slot, built on first use as vanilla does.
        this.field_23741 = Suppliers.memoize(() -> {
            class_1741 m = material.comp_349();
            class_2960 id = class_2960.method_60656("armor." + type.name);
            class_9285.class_9286 builder = class_9285.method_57480()
                    .method_57487(class_5134.field_23724, new class_1322(id, m.method_48403(type), class_1322.class_1323.field_6328), type.slot)
                    .method_57487(class_5134.field_23725, new class_1322(id, m.comp_2303(), class_1322.class_1323.field_6328), type.slot);
            if (m.comp_2304() > 0.0F) {
                builder.method_57487(class_5134.field_23718, new class_1322(id, m.comp_2304(), class_1322.class_1323.field_6328), type.slot);
            }
            return builder.method_57486();
        });
    }

    @Override
    public class_9285 method_7844() {
        return this.field_23741.get();
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return this.field_7881.comp_349().comp_2301().get().test(ingredient) || super.method_7878(stack, ingredient);
    }

    public enum class_8051 {
        field_41934(class_9274.field_49223, 11, "helmet"),
        field_41935(class_9274.field_49222, 16, "chestplate"),
        field_41936(class_9274.field_49221, 15, "leggings"),
        field_41937(class_9274.field_49220, 13, "boots"),
        field_48838(class_9274.field_50128, 16, "body");

        // Vanilla keeps the EquipmentSlot; the modifier slot group is what the stand-in needs.
        final class_9274 slot;
        private final int field_49257;
        final String name;

        class_8051(class_9274 slot, int baseMaxDamage, String name) {
            this.slot = slot;
            this.field_49257 = baseMaxDamage;
            this.name = name;
        }

        public int method_56690(int multiplier) {
            return this.field_49257 * multiplier;
        }
    }
}
