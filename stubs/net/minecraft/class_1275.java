// Stand-in for Minecraft 1.21.1 Nameable (class_1275): name, custom name and display name of a thing.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1275 {
    class_2561 method_5477();

    default boolean method_16914() {
        return this.method_5797() != null;
    }

    default class_2561 method_5476() {
        return this.method_5477();
    }

    @Nullable
    default class_2561 method_5797() {
        return null;
    }
}
