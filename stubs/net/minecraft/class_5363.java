// Stand-in for Minecraft 1.21.1 DimensionOptions (class_5363): only the dimension keys (shared ids with the world keys, as vanilla).
package net.minecraft;

public final class class_5363 {
    private static final class_5321<class_2378<class_5363>> REGISTRY = class_5321.method_29180(class_2960.method_60656("dimension"));

    public static final class_5321<class_5363> field_25412 = class_5321.method_29179(REGISTRY, class_2960.method_60656("overworld"));

    private class_5363() {}
}
