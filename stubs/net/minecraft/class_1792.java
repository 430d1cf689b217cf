// Stand-in for Minecraft 1.21.1 Item (class_1792): settings (stack size, durability, rarity, fire-proof, attribute modifiers) and the overridable hooks the mod uses.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_1792 implements class_1935 {
    public static final class_2960 field_8006 = class_2960.method_60656("base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60656("base_attack_speed");

    final int maxCount;
    final int maxDamage;
    final class_1814 rarity;
    final boolean fireproof;
    private final class_9285 attributeModifiers;
    @Nullable
    private String field_8014;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.rarity = settings.rarity;
        this.fireproof = settings.fireproof;
        this.attributeModifiers = settings.attributeModifiers;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    // The item's default attribute modifiers (vanilla's deprecated accessor; stacks read it through method_60617).
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return stack;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    public float method_58404(class_1799 stack, class_2680 state) {
        return 1.0f;
    }

    public boolean method_58405(class_1799 stack, class_2680 state) {
        return false;
    }

    public class_9285 method_7844() {
        return this.attributeModifiers;
    }

    // "item.<namespace>.<path>" from the item's registry id, as vanilla builds it.
    public String method_7876() {
        if (this.field_8014 == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            if (id == null) return "item.minecraft.air";
            this.field_8014 = "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return this.field_8014;
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_1814 rarity = class_1814.field_8906;
        boolean fireproof;
        class_9285 attributeModifiers = class_9285.field_49326;

        /**
         * Called after method_7895, a count above 1 is kept with no check, where vanilla's
         * settings refuse a damageable item that stacks.
         */
        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        // A damageable item does not stack, as in vanilla.
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        public class_1793 method_57348(class_9285 attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }
    }

    public interface class_9635 {
    }
}
