// Stand-in for Minecraft 1.21.1 BlockView (class_1922): read access to block states and block entities, plus a block raycast.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 {
    @Nullable
    class_2586 method_8321(class_2338 pos);

    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);

    /** Walks the segment in small steps; the first solid block (class_4970.class_4971.method_51367) stops it. */
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17750();
        class_243 end = context.method_17747();
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = Math.max(1, (int) Math.ceil(length / 0.05));
        class_2338 previous = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            class_243 at = new class_243(start.field_1352 + dx * t, start.field_1351 + dy * t, start.field_1350 + dz * t);
            class_2338 cell = class_2338.method_49637(at.field_1352, at.field_1351, at.field_1350);
            if (cell.equals(previous)) continue;
            if (method_8320(cell).method_51367()) {
                // The side faces back toward where the ray came from.
                class_2350 side = previous == null ? facing(-dx, -dy, -dz)
                        : facing(previous.method_10263() - cell.method_10263(),
                                previous.method_10264() - cell.method_10264(), previous.method_10260() - cell.method_10260());
                return new class_3965(at, side, cell, previous == null);
            }
            previous = cell;
        }
        return class_3965.method_17778(end, facing(dx, dy, dz), class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
    }

    /** The face pointing most along (x, y, z), as Direction.getFacing does. */
    private static class_2350 facing(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ay >= ax && ay >= az) return y > 0 ? class_2350.field_11036 : class_2350.field_11033;
        if (ax >= az) return x > 0 ? class_2350.field_11034 : class_2350.field_11039;
        return z > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }
}
