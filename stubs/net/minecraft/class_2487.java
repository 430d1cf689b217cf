// Stand-in for Minecraft 1.21.1 NbtCompound (class_2487): named, typed NBT values; getters give vanilla's defaults.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, whereas vanilla's compound uses a HashMap, so iteration and printed
     * key order can differ from vanilla.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    @Override
    public byte method_10711() { return 10; }

    @Override
    public String method_10714() { return toString(); }

    @Nullable
    public class_2520 method_10566(String key, class_2520 element) {
        if (element == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return entries.put(key, element);
    }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    /** Type 99 matches any number, as in vanilla. */
    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        if (e == null) return false;
        return e.method_10711() == type || (type == 99 && e instanceof class_2514);
    }

    public void method_10567(String key, byte value) { entries.put(key, class_2481.method_23233(value)); }

    public void method_10569(String key, int value) { entries.put(key, class_2497.method_23247(value)); }

    public void method_10544(String key, long value) { entries.put(key, class_2503.method_23251(value)); }

    public void method_10548(String key, float value) { entries.put(key, class_2494.method_23244(value)); }

    public void method_10549(String key, double value) { entries.put(key, class_2489.method_23241(value)); }

    public void method_10556(String key, boolean value) { entries.put(key, class_2481.method_23234(value)); }

    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }

    public void method_10539(String key, int[] value) { entries.put(key, new class_2495(value)); }

    public void method_25927(String key, UUID value) { entries.put(key, class_2512.method_25929(value)); }

    private class_2514 number(String key) {
        return entries.get(key) instanceof class_2514 n ? n : null;
    }

    public byte method_10571(String key) {
        class_2514 n = number(key);
        return n == null ? 0 : n.method_10698();
    }

    public int method_10550(String key) {
        class_2514 n = number(key);
        return n == null ? 0 : n.method_10701();
    }

    public long method_10537(String key) {
        class_2514 n = number(key);
        return n == null ? 0L : n.method_10699();
    }

    public float method_10583(String key) {
        class_2514 n = number(key);
        return n == null ? 0.0F : n.method_10700();
    }

    public double method_10574(String key) {
        class_2514 n = number(key);
        return n == null ? 0.0 : n.method_10697();
    }

    public boolean method_10577(String key) { return method_10571(key) != 0; }

    public String method_10558(String key) {
        class_2520 e = entries.get(key);
        return e != null && e.method_10711() == 8 ? e.method_10714() : "";
    }

    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0];
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4;
    }

    public UUID method_25926(String key) { return class_2512.method_25930(entries.get(key)); }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The stored list when its elements have the asked type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type)) return l;
        return new class_2499();
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Keys are written bare here, whereas vanilla's SNBT output quotes any key that is not a
        // simple identifier.
        entries.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }
}
