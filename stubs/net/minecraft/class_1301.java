// Stand-in for Minecraft 1.21.1 EntityPredicates (class_1301): common entity filters.
package net.minecraft;

import java.util.function.Predicate;

/**
 * Vanilla defines more filters than these two.
 */
public final class class_1301 {
    public static final Predicate<class_1297> field_6155 = entity -> !entity.method_7325();
    public static final Predicate<class_1297> field_6156 = entity -> !(entity instanceof class_1657 player)
            || (!entity.method_7325() && !player.method_7337());

    private class_1301() { }
}
