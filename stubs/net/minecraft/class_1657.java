// Stand-in for Minecraft 1.21.1 PlayerEntity (class_1657): abilities, hunger, melee attack, mining speed and messages.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Attack, mining, damage immunity and saving here each do less than vanilla's player; the hunger
 * and harvest checks follow vanilla.
 */
public abstract class class_1657 extends class_1309 {
    private final class_1656 field_7503 = new class_1656();
    protected class_1702 field_7493 = new class_1702();
    protected int field_7546;
    private final String name;
    // Host part: every message sent to this player, so a run can read what it was told.
    public final List<class_2561> sentMessages = new ArrayList<>();

    // Host part (the real constructor takes a GameProfile): offline UUID from the name.
    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.field_6021 = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23723)
                .method_26867(class_5134.field_51576);
    }

    @Override
    public void method_5773() {
        field_7546++;
        super.method_5773();
    }

    public class_1656 method_31549() { return field_7503; }

    public class_1702 method_7344() { return field_7493; }

    public boolean method_7337() { return field_7503.field_7477; }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    @Override
    public String method_5820() { return name; }

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }

    @Override
    public boolean method_5679(class_1282 source) {
        // Vanilla also spares a player drowning, fall, fire and freezing damage when the matching
        // game rules are off; this stub checks only the invulnerable ability.
        return super.method_5679(source)
                || (field_7503.field_7480 && !source.method_48792().tags().contains("bypasses_invulnerability"));
    }

    // A dead player stays in the world until respawn.
    @Override
    protected void method_6108() { }

    public float method_7279() { return (float) (1.0 / method_45325(class_5134.field_23723) * 20.0); }

    public float method_7261(float baseTime) {
        return Math.max(0.0f, Math.min(1.0f, (field_7546 + baseTime) / method_7279()));
    }

    public void method_7350() { field_7546 = 0; }

    /**
     * Damage is the whole attack-damage attribute, with none of the cooldown scaling, critical,
     * sweep or knockback that vanilla's attack applies.
     */
    public void method_7324(class_1297 target) {
        if (!target.method_5732()) return;
        float damage = (float) method_45325(class_5134.field_23721);
        method_7350();
        if (target.method_5643(method_37908().method_48963().method_48802(this), damage)) method_6114(target);
    }

    public float method_7351(class_2680 block) {
        float speed = method_6047().method_7924(block);
        if (method_5777(class_3486.field_15517)) speed *= (float) method_45325(class_5134.field_51576);
        if (!method_24828()) speed /= 5.0f;
        return speed;
    }

    public boolean method_7305(class_2680 state) {
        return !state.method_29291() || method_6047().method_7951(state);
    }

    public boolean method_7317() { return method_6032() > 0.0f && method_6032() < method_6063(); }

    public void method_7322(float exhaustion) {
        if (!field_7503.field_7480 && !method_37908().field_9236) field_7493.method_7583(exhaustion);
    }

    public void method_7353(class_2561 message, boolean overlay) { sentMessages.add(message); }

    @Override
    public void method_43496(class_2561 message) { method_7353(message, false); }

    @Override
    public void method_5652(class_2487 nbt) {
        // Only food level and a creative flag are saved, not vanilla's abilities and hunger
        // compounds.
        super.method_5652(nbt);
        nbt.method_10569("foodLevel", field_7493.method_7586());
        nbt.method_10556("creative", field_7503.field_7477);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("foodLevel")) field_7493.method_7580(nbt.method_10550("foodLevel"));
        field_7503.field_7477 = nbt.method_10577("creative");
    }
}
