// Stand-in for Minecraft 1.21.1 DamageSource (class_1282): damage type, direct source, attacker and position.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_5321<class_8110> key;
    private final class_1297 source;
    private final class_1297 attacker;
    private final class_243 position;

    // Package-private: the stand-in keeps the type's key beside the (direct) registry entry.
    class_1282(class_6880<class_8110> type, class_5321<class_8110> key, class_1297 source, class_1297 attacker, class_243 position) {
        this.type = type;
        this.key = key;
        this.source = source;
        this.attacker = attacker;
        this.position = position;
    }

    public class_1297 method_5526() { return source; }

    public class_1297 method_5529() { return attacker; }

    public class_243 method_5510() {
        if (position != null) return position;
        return source != null ? source.method_19538() : null;
    }

    public class_8110 method_48792() { return type.comp_349(); }

    public String method_5525() { return type.comp_349().comp_1242(); }

    public boolean method_48789(class_6862<class_8110> tag) {
        // Unlike vanilla, which checks membership of a registry tag, this compares only the path
        // of the tag id with the type's tag names, so namespaces are ignored.
        return type.comp_349().tags().contains(tag.comp_327().method_12832());
    }

    public boolean method_49708(class_5321<class_8110> typeKey) { return key.equals(typeKey); }

    @Override
    public String toString() { return "DamageSource (" + method_5525() + ")"; }
}
