// Stand-in for Minecraft 1.21.1 Items (class_1802): AIR, the item of an empty stack, and the drops of the vanilla blocks.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_33400 = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60656("raw_iron"), new class_1792(new class_1792.class_1793()));
}
