// Stand-in for Minecraft 1.21.1 DefaultAttributeRegistry (class_5135): default attributes per living entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    // Public so Fabric's FabricDefaultAttributeRegistry stand-in can add to it, as the real one does through an accessor.
    public static final Map<class_1299<? extends class_1309>, class_5132> field_23730 = new HashMap<>();

    static {
        field_23730.put(class_1299.field_6097, class_1657.method_26956().method_26866());
        field_23730.put(class_1299.field_6051, class_1642.method_26940().method_26866());
        field_23730.put(class_1299.field_6131, class_1531.method_55745().method_26866());
        field_23730.put(class_1299.field_6119, class_1528.method_26904().method_26866());
        field_23730.put(class_1299.field_6116, class_1510.method_26903().method_26866());
        field_23730.put(class_1299.field_6076, class_1547.method_26905().method_26866());
        field_23730.put(class_1299.field_6109, class_1606.method_26921().method_26866());
    }

    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        return field_23730.get(type);
    }
}
