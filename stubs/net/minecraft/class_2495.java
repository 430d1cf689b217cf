// Stand-in for Minecraft 1.21.1 NbtIntArray (class_2495): an int[] NBT value (UUIDs are stored as four ints).
package net.minecraft;

import java.util.Arrays;

public class class_2495 extends class_2483<class_2497> {
    private int[] value;

    public class_2495(int[] value) { this.value = value; }

    public int[] method_10588() { return value; }

    @Override
    public byte method_10711() { return 11; }

    @Override
    public byte method_10601() { return 3; }

    @Override
    public int size() { return value.length; }

    @Override
    public class_2497 get(int i) { return class_2497.method_23247(value[i]); }

    @Override
    public class_2497 set(int i, class_2497 e) {
        int old = value[i];
        value[i] = e.method_10701();
        return class_2497.method_23247(old);
    }

    @Override
    public void add(int i, class_2497 e) {
        int[] n = new int[value.length + 1];
        System.arraycopy(value, 0, n, 0, i);
        n[i] = e.method_10701();
        System.arraycopy(value, i, n, i + 1, value.length - i);
        value = n;
    }

    @Override
    public class_2497 remove(int i) {
        int old = value[i];
        int[] n = new int[value.length - 1];
        System.arraycopy(value, 0, n, 0, i);
        System.arraycopy(value, i + 1, n, i, value.length - i - 1);
        value = n;
        return class_2497.method_23247(old);
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }

    @Override
    public int hashCode() { return Arrays.hashCode(value); }

    /**
     * Elements come out separated by comma and space, whereas vanilla's SNBT writes them with bare
     * commas.
     */
    @Override
    public String toString() { return "[I;" + Arrays.toString(value).substring(1); }
}
