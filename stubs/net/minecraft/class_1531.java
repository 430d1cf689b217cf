// Stand-in for Minecraft 1.21.1 ArmorStandEntity (class_1531): a living decoration.
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_55745() { return class_1309.method_26827(); }
}
