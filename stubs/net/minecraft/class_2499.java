// Stand-in for Minecraft 1.21.1 NbtList (class_2499): a list of NBT values that all share one type.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2499 extends class_2483<class_2520> {
    private final List<class_2520> value;
    private byte type;

    public class_2499() { this(new ArrayList<>(), (byte) 0); }

    class_2499(List<class_2520> value, byte type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public byte method_10711() { return 9; }

    @Override
    public byte method_10601() { return type; }

    @Override
    public int size() { return value.size(); }

    @Override
    public class_2520 get(int i) { return value.get(i); }

    @Override
    public class_2520 set(int i, class_2520 e) {
        check(e);
        return value.set(i, e);
    }

    @Override
    public void add(int i, class_2520 e) {
        check(e);
        value.add(i, e);
    }

    @Override
    public class_2520 remove(int i) {
        class_2520 old = value.remove(i);
        if (value.isEmpty()) type = 0;
        return old;
    }

    // Vanilla refuses an element whose type differs from the list's.
    private void check(class_2520 e) {
        if (e.method_10711() == 0) throw new UnsupportedOperationException("Trying to add tag of type 0 to list");
        if (type == 0 || value.isEmpty()) {
            type = e.method_10711();
        } else if (type != e.method_10711()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + e.method_10711() + " to list of " + type);
        }
    }

    public class_2487 method_10602(int i) {
        if (i >= 0 && i < value.size() && value.get(i) instanceof class_2487 c) return c;
        return new class_2487();
    }

    public String method_10608(int i) {
        if (i < 0 || i >= value.size()) return "";
        class_2520 e = value.get(i);
        return e.method_10711() == 8 ? e.method_10714() : e.toString();
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2499 l && l.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode(); }

    /**
     * Prints elements joined by comma and space, whereas vanilla's SNBT form uses bare commas.
     */
    @Override
    public String toString() { return value.toString(); }
}
