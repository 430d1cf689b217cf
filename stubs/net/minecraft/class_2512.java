// Stand-in for Minecraft 1.21.1 NbtHelper (class_2512): UUID to and from a four-int NBT array.
package net.minecraft;

import java.util.UUID;

public final class class_2512 {
    private class_2512() {}

    public static class_2495 method_25929(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new class_2495(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public static UUID method_25930(class_2520 element) {
        if (element.method_10711() != 11) {
            // The stub reports the found tag type by its numeric id, where vanilla prints the
            // type's name.
            throw new IllegalArgumentException("Expected UUID-Tag to be of type INT_ARRAY, but found " + element.method_10711() + ".");
        }
        int[] a = ((class_2495) element).method_10588();
        if (a.length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length + ".");
        }
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
}
