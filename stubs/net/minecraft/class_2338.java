// Stand-in for Minecraft 1.21.1 BlockPos (class_2338): block coordinates, vanilla long packing and box iteration.
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class class_2338 extends class_2382 {
    // Vanilla layout: 26 bits x, 26 bits z, 12 bits y.
    private static final int SIZE_BITS_XZ = 26;
    private static final int SIZE_BITS_Y = 12;
    private static final long BITS_X = (1L << SIZE_BITS_XZ) - 1L;
    private static final long BITS_Y = (1L << SIZE_BITS_Y) - 1L;
    private static final long BITS_Z = (1L << SIZE_BITS_XZ) - 1L;
    private static final int BIT_SHIFT_Z = SIZE_BITS_Y;
    private static final int BIT_SHIFT_X = SIZE_BITS_Y + SIZE_BITS_XZ;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    public static class_2338 method_10092(long packed) {
        int x = (int) (packed << (64 - BIT_SHIFT_X - SIZE_BITS_XZ) >> (64 - SIZE_BITS_XZ));
        int y = (int) (packed << (64 - SIZE_BITS_Y) >> (64 - SIZE_BITS_Y));
        int z = (int) (packed << (64 - BIT_SHIFT_Z - SIZE_BITS_XZ) >> (64 - SIZE_BITS_XZ));
        return new class_2338(x, y, z);
    }

    public long method_10063() {
        long l = 0L;
        l |= ((long) method_10263() & BITS_X) << BIT_SHIFT_X;
        l |= ((long) method_10264() & BITS_Y);
        l |= ((long) method_10260() & BITS_Z) << BIT_SHIFT_Z;
        return l;
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10084() {
        return new class_2338(method_10263(), method_10264() + 1, method_10260());
    }

    public class_2338 method_10074() {
        return new class_2338(method_10263(), method_10264() - 1, method_10260());
    }

    public class_2338 method_10062() {
        return this;
    }

    // Every position in the box spanned by the two corners, x fastest, then y, then z (as vanilla).
    // Vanilla hands out one mutable position; these are fresh immutable ones.
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        int minX = Math.min(start.method_10263(), end.method_10263());
        int minY = Math.min(start.method_10264(), end.method_10264());
        int minZ = Math.min(start.method_10260(), end.method_10260());
        int sizeX = Math.max(start.method_10263(), end.method_10263()) - minX + 1;
        int sizeY = Math.max(start.method_10264(), end.method_10264()) - minY + 1;
        int sizeZ = Math.max(start.method_10260(), end.method_10260()) - minZ + 1;
        long total = (long) sizeX * sizeY * sizeZ;
        return () -> new Iterator<>() {
            private long index;

            @Override
            public boolean hasNext() {
                return this.index < total;
            }

            @Override
            public class_2338 next() {
                if (!hasNext()) throw new NoSuchElementException();
                long i = this.index++;
                int x = (int) (i % sizeX);
                int y = (int) ((i / sizeX) % sizeY);
                int z = (int) (i / sizeX / sizeY);
                return new class_2338(minX + x, minY + y, minZ + z);
            }
        };
    }
}
