// Stand-in for Minecraft 1.21.1 EntityAttributes (class_5134): the attributes the mod and the stand-ins use.
package net.minecraft;

/**
 * Unlike vanilla, which marks some of these, such as max health, as tracked for client syncing,
 * none is marked here.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23717 = register("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23718 = register("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23720 = register("generic.flying_speed", 0.4, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23723 = register("generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23724 = register("generic.armor", 0.0, 0.0, 30.0);
    public static final class_6880<class_1320> field_23725 = register("generic.armor_toughness", 0.0, 0.0, 20.0);
    public static final class_6880<class_1320> field_23728 = register("generic.jump_strength", 0.42, 0.0, 32.0);
    public static final class_6880<class_1320> field_49077 = register("generic.fall_damage_multiplier", 1.0, 0.0, 100.0);
    public static final class_6880<class_1320> field_51576 = register("player.submerged_mining_speed", 0.2, 0.0, 20.0);

    // Direct entries: no attribute registry is needed by the mod.
    private static class_6880<class_1320> register(String id, double fallback, double min, double max) {
        return class_6880.method_40223(new class_1329("attribute.name." + id, fallback, min, max));
    }
}
