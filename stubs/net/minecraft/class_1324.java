// Stand-in for Minecraft 1.21.1 EntityAttributeInstance (class_1324): base value plus modifiers, vanilla value formula.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class class_1324 {
    private final class_6880<class_1320> type;
    private final Consumer<class_1324> updateCallback;
    private final Map<class_2960, class_1322> idToModifiers = new LinkedHashMap<>();
    private final Map<class_2960, class_1322> persistentModifiers = new LinkedHashMap<>();
    private double baseValue;
    private boolean dirty = true;
    private double value;

    public class_1324(class_6880<class_1320> type, Consumer<class_1324> updateCallback) {
        this.type = type;
        this.updateCallback = updateCallback;
        this.baseValue = type.comp_349().method_6169();
    }

    public void method_6192(double baseValue) {
        if (baseValue == this.baseValue) return;
        this.baseValue = baseValue;
        method_26838();
    }

    public Set<class_1322> method_6195() { return Set.copyOf(idToModifiers.values()); }

    public class_1322 method_6199(class_2960 id) { return idToModifiers.get(id); }

    public void method_26835(class_1322 modifier) {
        if (idToModifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        method_26838();
    }

    public void method_26837(class_1322 modifier) {
        method_26835(modifier);
        persistentModifiers.put(modifier.comp_2447(), modifier);
    }

    public void method_6202(class_1322 modifier) { method_6200(modifier.comp_2447()); }

    public boolean method_6200(class_2960 id) {
        persistentModifiers.remove(id);
        if (idToModifiers.remove(id) == null) return false;
        method_26838();
        return true;
    }

    protected void method_26838() {
        dirty = true;
        updateCallback.accept(this);
    }

    public double method_6194() {
        if (dirty) {
            value = method_26840();
            dirty = false;
        }
        return value;
    }

    // Vanilla order: add values to the base, then add base multiples, then multiply the total.
    private double method_26840() {
        double base = baseValue;
        for (class_1322 m : idToModifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6328) base += m.comp_2449();
        }
        double total = base;
        for (class_1322 m : idToModifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6330) total += base * m.comp_2449();
        }
        for (class_1322 m : idToModifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6331) total *= 1.0 + m.comp_2449();
        }
        return type.comp_349().method_6165(total);
    }

    public void method_26831(class_1324 other) {
        baseValue = other.baseValue;
        idToModifiers.clear();
        idToModifiers.putAll(other.idToModifiers);
        persistentModifiers.clear();
        persistentModifiers.putAll(other.persistentModifiers);
        method_26838();
    }

    // Saved like vanilla: base value and persistent modifiers, keyed here by the attribute's translation key.
    public class_2487 method_26839() {
        class_2487 tag = new class_2487();
        tag.method_10582("id", type.comp_349().method_26830());
        tag.method_10549("base", baseValue);
        class_2499 list = new class_2499();
        for (class_1322 m : persistentModifiers.values()) {
            class_2487 e = new class_2487();
            e.method_10582("id", m.comp_2447().toString());
            e.method_10549("amount", m.comp_2449());
            // The operation is written as its ordinal number, where vanilla saves it by name; the
            // reader below turns it back into an operation modulo 3.
            e.method_10569("operation", m.comp_2450().ordinal());
            list.add(e);
        }
        // Vanilla leaves the list out when there are no persistent modifiers; here it is always
        // written.
        tag.method_10566("modifiers", list);
        return tag;
    }

    public void method_26833(class_2487 tag) {
        baseValue = tag.method_10574("base");
        // Vanilla only adds the saved modifiers; here the persistent ones already present are
        // removed first, and each real removal or addition fires the update callback, where
        // vanilla fires it once at the end.
        Collection<class_2960> old = Set.copyOf(persistentModifiers.keySet());
        old.forEach(this::method_6200);
        class_2499 list = tag.method_10554("modifiers", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 e = list.method_10602(i);
            class_2960 id = class_2960.method_12829(e.method_10558("id"));
            if (id == null) continue;
            method_6200(id);
            method_26837(new class_1322(id, e.method_10574("amount"),
                    class_1322.class_1323.values()[e.method_10550("operation") % 3]));
        }
        method_26838();
    }
}
