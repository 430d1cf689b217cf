// Stand-in for Minecraft 1.21.1 DefaultAttributeContainer (class_5132): the default attribute values of an entity type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The plain add gives a callback that always throws and the valued add a no-op one; vanilla's
 * builder uses one callback that throws only after building.
 */
public class class_5132 {
    private final Map<class_6880<class_1320>, class_1324> instances;

    public class_5132(Map<class_6880<class_1320>, class_1324> instances) {
        this.instances = Map.copyOf(instances);
    }

    public static class_5133 method_26861() { return new class_5133(); }

    private class_1324 method_26865(class_6880<class_1320> attribute) {
        class_1324 instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.comp_349().method_26830());
        return instance;
    }

    public double method_26862(class_6880<class_1320> attribute) { return method_26865(attribute).method_6194(); }

    public boolean method_27310(class_6880<class_1320> attribute) { return instances.containsKey(attribute); }

    // Null when the type has no default for the attribute, as in vanilla.
    public class_1324 method_26863(Consumer<class_1324> updateCallback, class_6880<class_1320> attribute) {
        class_1324 defaults = instances.get(attribute);
        if (defaults == null) return null;
        class_1324 instance = new class_1324(attribute, updateCallback);
        instance.method_26831(defaults);
        return instance;
    }

    Set<class_6880<class_1320>> attributes() { return instances.keySet(); }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, class_1324> instances = new LinkedHashMap<>();

        private class_1324 method_26870(class_6880<class_1320> attribute) {
            class_1324 instance = new class_1324(attribute, i -> {
                throw new UnsupportedOperationException("Tried to change value for default attribute instance");
            });
            instances.put(attribute, instance); // the last add of an attribute wins
            return instance;
        }

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            method_26870(attribute);
            return this;
        }

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            class_1324 instance = new class_1324(attribute, i -> { });
            instance.method_6192(baseValue);
            instances.put(attribute, instance);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(instances); }
    }
}
