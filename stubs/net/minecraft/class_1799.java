// Stand-in for Minecraft 1.21.1 ItemStack (class_1799): item, count, damage and holder; no data components.
package net.minecraft;

import java.util.function.BiConsumer;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((Void) null);

    @Nullable
    private final class_1792 field_8038;
    private int field_8031;
    private int damage;
    @Nullable
    private class_1297 field_24093;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.field_8038 = item.method_8389();
        this.field_8031 = count;
    }

    private class_1799(@Nullable Void v) {
        this.field_8038 = null;
    }

    public boolean method_7960() {
        return this == field_8037 || this.field_8038 == null || this.field_8038 == class_1802.field_8162 || this.field_8031 <= 0;
    }

    // An empty stack reports AIR, as in vanilla.
    public class_1792 method_7909() {
        return this.method_7960() ? class_1802.field_8162 : this.field_8038;
    }

    public boolean method_31574(class_1792 item) {
        return this.method_7909() == item;
    }

    public int method_7947() {
        return this.method_7960() ? 0 : this.field_8031;
    }

    public void method_7939(int count) {
        this.field_8031 = count;
    }

    public void method_7934(int amount) {
        this.method_7939(this.field_8031 - amount);
    }

    public class_1799 method_7972() {
        if (this.method_7960()) return field_8037;
        class_1799 copy = new class_1799(this.field_8038, this.field_8031);
        copy.damage = this.damage;
        return copy;
    }

    public int method_7935(class_1309 user) {
        return this.method_7909().method_7881(this, user);
    }

    public void method_7949(class_1937 world, class_1309 user, int remainingUseTicks) {
        this.method_7909().method_7852(world, user, this, remainingUseTicks);
    }

    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return this.method_7909().method_7861(this, world, user);
    }

    public class_1839 method_7976() {
        return this.method_7909().method_7853(this);
    }

    public float method_7924(class_2680 state) {
        return this.method_7909().method_58404(this, state);
    }

    public boolean method_7951(class_2680 state) {
        return this.method_7909().method_58405(this, state);
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return this.method_7909().method_7836(world, user, hand);
    }

    // Hands each modifier for the slot to the consumer, e.g. the main hand's attack damage and speed.
    public void method_60617(class_9274 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        // Modifiers always come from the item's default set, with no enchantment ones, whereas
        // vanilla reads the stack's own attribute component and adds enchantment effects.
        this.method_7909().method_7844().method_60618(slot, consumer);
    }

    @Nullable
    public class_1297 method_27319() {
        return this.field_24093;
    }

    @Override
    public String toString() {
        return this.method_7947() + " " + this.method_7909().method_7876();
    }
}
