// Stand-in for Minecraft 1.21.1 EnderDragonEntity (class_1510): the vanilla boss, kept for its type and attributes.
package net.minecraft;

public class class_1510 extends class_1308 implements class_1569 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 500;
    }

    public static class_5132.class_5133 method_26903() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 200.0);
    }
}
