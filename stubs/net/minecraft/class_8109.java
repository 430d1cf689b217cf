// Stand-in for Minecraft 1.21.1 DamageSources (class_8109): factory of damage sources over the built-in damage types.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds damage sources over unregistered direct entries, so an entry has no key and matches no
 * tag, and makes a new source on every call where the game hands out shared ones for the fixed
 * kinds.
 */
public class class_8109 {
    private final Map<class_5321<class_8110>, class_6880<class_8110>> entries = new HashMap<>();

    // The real constructor takes the dynamic registry manager; the types are built in here.
    public class_8109() {
        class_8111.TYPES.forEach((key, type) -> entries.put(key, class_6880.method_40223(type)));
    }

    private class_6880<class_8110> entry(class_5321<class_8110> key) {
        class_6880<class_8110> entry = entries.get(key);
        if (entry == null) throw new IllegalArgumentException("Unknown damage type " + key);
        return entry;
    }

    public final class_1282 method_48795(class_5321<class_8110> key) {
        return new class_1282(entry(key), key, null, null, null);
    }

    public final class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) {
        return new class_1282(entry(key), key, attacker, attacker, null);
    }

    public final class_1282 method_48797(class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
        return new class_1282(entry(key), key, source, attacker, null);
    }

    public class_1282 method_48830() { return method_48795(class_8111.field_42345); }

    public class_1282 method_48827() { return method_48795(class_8111.field_42342); }

    public class_1282 method_48824() { return method_48795(class_8111.field_42350); }

    public class_1282 method_48812(class_1309 attacker) { return method_48796(class_8111.field_42336, attacker); }

    public class_1282 method_48802(class_1657 attacker) { return method_48796(class_8111.field_42335, attacker); }

    public class_1282 method_48800(class_1297 projectile, class_1309 attacker) {
        return method_48797(class_8111.field_42338, projectile, attacker);
    }

    public class_1282 method_48803(class_1665 arrow, class_1297 attacker) {
        return method_48797(class_8111.field_42322, arrow, attacker);
    }

    public class_1282 method_48815(class_1297 source, class_1297 attacker) {
        return method_48797(class_8111.field_42334, source, attacker);
    }

    public class_1282 method_48819(class_1297 source, class_1297 attacker) {
        return method_48797(attacker != null && source != null ? class_8111.field_42349 : class_8111.field_42333, source, attacker);
    }
}
