// Stand-in for Minecraft 1.21.1 StatusEffects (class_1294): the effects the mod applies or checks.
package net.minecraft;

public class class_1294 {
    /**
     * Unlike vanilla, speed, slowness and weakness carry no attribute modifiers here, so they
     * change no stats.
     */
    public static final class_6880<class_1291> field_5904 = register(class_4081.field_18271, 3402751);  // SPEED
    public static final class_6880<class_1291> field_5909 = register(class_4081.field_18272, 9154528);  // SLOWNESS
    public static final class_6880<class_1291> field_5907 = register(class_4081.field_18271, 9520880);  // RESISTANCE
    public static final class_6880<class_1291> field_5911 = register(class_4081.field_18272, 4738376);  // WEAKNESS
    public static final class_6880<class_1291> field_5912 = register(class_4081.field_18273, 9740385);  // GLOWING
    public static final class_6880<class_1291> field_5919 = register(class_4081.field_18272, 2039587);  // BLINDNESS
    public static final class_6880<class_1291> field_38092 = register(class_4081.field_18272, 2696993); // DARKNESS

    private static class_6880<class_1291> register(class_4081 category, int color) {
        return class_6880.method_40223(new class_1291(category, color));
    }
}
