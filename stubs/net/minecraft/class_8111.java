// Stand-in for Minecraft 1.21.1 DamageTypes (class_8111): the damage type keys the stand-ins and the mod use.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each key also puts its type into a static map, with the message id set to the key path, whereas
 * the game's message ids differ from the path for several types, such as player_attack.
 */
public interface class_8111 {
    // The built-in types with the vanilla tags that matter here (data files in the real game).
    Map<class_5321<class_8110>, class_8110> TYPES = new LinkedHashMap<>();

    class_5321<class_8110> field_42347 = of("out_of_world", 0.0f, "bypasses_armor", "bypasses_invulnerability", "bypasses_effects", "bypasses_resistance", "bypasses_cooldown", "bypasses_shield");
    class_5321<class_8110> field_44869 = of("generic_kill", 0.0f, "bypasses_armor", "bypasses_invulnerability", "bypasses_effects", "bypasses_resistance", "bypasses_cooldown", "bypasses_shield");
    class_5321<class_8110> field_42345 = of("generic", 0.0f);
    class_5321<class_8110> field_42336 = of("mob_attack", 0.1f);
    class_5321<class_8110> field_42335 = of("player_attack", 0.1f);
    class_5321<class_8110> field_42338 = of("mob_projectile", 0.1f, "is_projectile");
    class_5321<class_8110> field_42322 = of("arrow", 0.1f, "is_projectile");
    class_5321<class_8110> field_42334 = of("indirect_magic", 0.0f, "bypasses_armor", "witch_resistant_to");
    class_5321<class_8110> field_42333 = of("explosion", 0.1f, "is_explosion");
    class_5321<class_8110> field_42349 = of("player_explosion", 0.1f, "is_explosion");
    class_5321<class_8110> field_42350 = of("drown", 0.0f, "bypasses_armor", "is_drowning");
    class_5321<class_8110> field_42342 = of("fall", 0.0f, "bypasses_armor", "is_fall");
    class_5321<class_8110> field_42337 = of("in_fire", 0.1f, "is_fire", "bypasses_armor");

    private static class_5321<class_8110> of(String path, float exhaustion, String... tags) {
        class_5321<class_8110> key = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(path));
        TYPES.put(key, new class_8110(path, exhaustion, Set.of(tags)));
        return key;
    }
}
