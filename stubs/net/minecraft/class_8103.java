// Stand-in for Minecraft 1.21.1 DamageTypeTags (class_8103): damage type tag keys the mod names.
package net.minecraft;

public final class class_8103 {
    private class_8103() {}

    public static final class_6862<class_8110> field_42247 = of("is_fire");
    public static final class_6862<class_8110> field_42249 = of("is_explosion");

    private static class_6862<class_8110> of(String id) {
        return class_6862.method_40092(class_7924.field_42534, class_2960.method_60656(id));
    }
}
