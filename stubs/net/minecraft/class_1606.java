// Stand-in for Minecraft 1.21.1 ShulkerEntity (class_1606): a vanilla guard the mod's structure pools name by id; no shell or teleport.
package net.minecraft;

public class class_1606 extends class_1427 implements class_1569 {
    public class_1606(class_1299<? extends class_1606> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26921() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 30.0);
    }
}
