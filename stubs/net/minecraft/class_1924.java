// Stand-in for Minecraft 1.21.1 EntityView (class_1924): entity queries by box, class and distance.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public interface class_1924 {
    List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);

    List<? extends class_1657> method_18456();

    default <T extends class_1297> List<T> method_18467(Class<T> entityClass, class_238 box) {
        return method_8390(entityClass, box, e -> !(e instanceof class_1657 p && p.method_7325()));
    }

    /** Nearest non-spectator player (non-creative too when asked) within maxDistance; a negative distance means any. */
    @Nullable
    default class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 best = null;
        double bestSq = -1.0;
        for (class_1657 p : method_18456()) {
            if (p.method_7325() || (ignoreCreative && p.method_7337())) continue;
            double sq = p.method_5649(x, y, z);
            if ((maxDistance < 0.0 || sq < maxDistance * maxDistance) && (bestSq == -1.0 || sq < bestSq)) {
                bestSq = sq;
                best = p;
            }
        }
        return best;
    }
}
