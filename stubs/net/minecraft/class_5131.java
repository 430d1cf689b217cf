// Stand-in for Minecraft 1.21.1 AttributeContainer (class_5131): an entity's attribute instances over its type defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Instances get a no-op update callback, where vanilla marks changes for syncing; reading NBT
 * matches "id" only among the type's default attributes, not vanilla's attribute registry.
 */
public class class_5131 {
    private final Map<class_6880<class_1320>, class_1324> custom = new HashMap<>();
    private final class_5132 fallback;

    public class_5131(class_5132 fallback) {
        this.fallback = fallback;
    }

    public class_1324 method_45329(class_6880<class_1320> attribute) {
        return custom.computeIfAbsent(attribute, a -> fallback.method_26863(i -> { }, a));
    }

    public boolean method_45331(class_6880<class_1320> attribute) {
        return custom.get(attribute) != null || fallback.method_27310(attribute);
    }

    public double method_26852(class_6880<class_1320> attribute) {
        class_1324 instance = custom.get(attribute);
        return instance != null ? instance.method_6194() : fallback.method_26862(attribute);
    }

    public class_2499 method_26855() {
        class_2499 list = new class_2499();
        for (class_1324 instance : custom.values()) list.add(instance.method_26839());
        return list;
    }

    public void method_26850(class_2499 list) {
        for (int i = 0; i < list.size(); i++) {
            class_2487 tag = list.method_10602(i);
            String key = tag.method_10558("id");
            for (class_6880<class_1320> attribute : fallback.attributes()) {
                if (attribute.comp_349().method_26830().equals(key)) {
                    method_45329(attribute).method_26833(tag);
                }
            }
        }
    }
}
