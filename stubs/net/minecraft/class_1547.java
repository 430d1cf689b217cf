// Stand-in for Minecraft 1.21.1 AbstractSkeletonEntity (class_1547): the skeletons' base and their attributes; no bow or goals.
package net.minecraft;

public abstract class class_1547 extends class_1588 {
    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26905() {
        return class_1588.method_26918().method_26868(class_5134.field_23719, 0.25);
    }
}
