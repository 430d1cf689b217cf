// Stand-in for Minecraft 1.21.1 WitherEntity (class_1528): the vanilla boss, kept for its type and attributes.
package net.minecraft;

public class class_1528 extends class_1588 implements class_1603 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 50;
    }

    public static class_5132.class_5133 method_26904() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 300.0)
                .method_26868(class_5134.field_23719, 0.6)
                .method_26868(class_5134.field_23720, 0.6)
                .method_26868(class_5134.field_23717, 40.0)
                .method_26868(class_5134.field_23724, 4.0);
    }

    /**
     * Fires nothing, unlike Minecraft, where the wither launches a skull at its target.
     */
    @Override
    public void method_7105(class_1309 target, float pullProgress) { }
}
