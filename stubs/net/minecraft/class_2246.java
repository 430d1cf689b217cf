// Stand-in for Minecraft 1.21.1 Blocks (class_2246): the vanilla blocks the mod, the world stand-in and the vanilla tags need.
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    public static final class_2248 field_10124 = register("air", new class_2248(air()));
    /**
     * Sand is a plain block here, so it never falls, unlike vanilla's falling sand.
     */
    public static final class_2248 field_10102 = register("sand",
            new class_2248(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10253 = register("coarse_dirt",
            new class_2248(class_4970.class_2251.method_9637().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10034 = register("chest",
            new class_2281(class_4970.class_2251.method_9637().method_9629(2.5F, 2.5F)));
    public static final class_2248 field_10212 = register("iron_ore",
            new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    /**
     * Oak log is a plain block here with no axis property, unlike vanilla's pillar block.
     */
    public static final class_2248 field_10431 = register("oak_log",
            new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 2.0F)));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910,
            class_4970.class_2251.method_9637().method_9634().method_9629(100.0F, 100.0F).method_42327()));

    private static class_4970.class_2251 air() {
        class_4970.class_2251 s = class_4970.class_2251.method_9637().method_9634().method_42327();
        s.air = true;
        s.replaceable = true;
        return s;
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
