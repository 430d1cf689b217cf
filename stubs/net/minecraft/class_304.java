// Stand-in for Minecraft 1.21.1 KeyBinding (class_304): bound key and press count, fed by onKeyPressed.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    // Every binding per key (vanilla keeps the last one only; the contract counts all of them).
    private static final Map<class_3675.class_306, List<class_304>> field_1658 = new HashMap<>();

    private final String translationKey;
    private final String field_1659;
    private final class_3675.class_306 field_1655;
    private int field_1661;

    /**
     * Unlike vanilla's constructor, which also records the binding by its translation key, this
     * stub only appends it to the per-key list.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.field_1659 = category;
        this.field_1655 = type.method_1447(code);
        field_1658.computeIfAbsent(field_1655, k -> new ArrayList<>()).add(this);
    }

    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : field_1658.getOrDefault(key, List.of())) {
            binding.field_1661++;
        }
    }

    public boolean method_1436() {
        if (field_1661 == 0) {
            return false;
        }
        field_1661--;
        return true;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == -1
                ? field_1655.method_1442() == class_3675.class_307.field_1671 && field_1655.method_1444() == scanCode
                : field_1655.method_1442() == class_3675.class_307.field_1668 && field_1655.method_1444() == keyCode;
    }

    public class_2561 method_16007() {
        return field_1655.method_27445();
    }
}
