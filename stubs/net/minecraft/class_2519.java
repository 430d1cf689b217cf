// Stand-in for Minecraft 1.21.1 NbtString (class_2519): one string NBT value.
package net.minecraft;

import java.util.Objects;

public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) { this.value = Objects.requireNonNull(value); }

    public static class_2519 method_23256(String value) { return new class_2519(value); }

    @Override
    public byte method_10711() { return 8; }

    @Override
    public String method_10714() { return value; }

    @Override
    public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    /**
     * Nothing is escaped here, whereas vanilla escapes quotes and backslashes in the printed
     * string.
     */
    @Override
    public String toString() { return '"' + value + '"'; }
}
