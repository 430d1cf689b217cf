// Stand-in for Minecraft 1.21.1 Fluids (class_3612): the vanilla fluids the block stand-ins need.
package net.minecraft;

public final class class_3612 {
    private class_3612() {}

    public static final class_3609 field_15910 = class_2378.method_10230(class_7923.field_41173,
            class_2960.method_60656("water"), new class_3609() {});
}
