// Stand-in for Minecraft 1.21.1 LivingEntity (class_1309): health, attributes, effects, equipment, item use and damage; no physics.
package net.minecraft;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final EnumMap<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private int timeUntilRegen;
    private boolean jumping;
    private boolean handSwinging;
    private class_1268 activeHand = class_1268.field_5808;
    protected int field_6222;
    public int field_6235;
    public float field_6283;
    protected class_1799 field_6277 = class_1799.field_8037;
    protected boolean field_6272;
    protected float field_6253;
    protected class_1657 field_6258;
    protected int field_6238;
    private class_1309 field_6274;
    private int field_6230;
    private class_1297 attacking;
    private int field_6270;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for entity type " + type);
        this.attributes = new class_5131(defaults);
        for (class_1304 slot : class_1304.values()) equipment.put(slot, class_1799.field_8037);
        this.health = method_6063();
        this.field_6283 = method_36454();
    }

    /**
     * Registers only these seven attributes, far fewer than vanilla's createLivingAttributes, so
     * any others exist only if a subclass builder adds them.
     */
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725)
                .method_26867(class_5134.field_49077)
                .method_26867(class_5134.field_23728);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    // ---------------------------------------------------------------- tick

    @Override
    public void method_5773() {
        super.method_5773();
        method_6076();
        if (!method_31481()) method_6007();
    }

    @Override
    public void method_5670() {
        super.method_5670();
        if (field_6235 > 0) field_6235--;
        if (timeUntilRegen > 0) timeUntilRegen--;
        if (field_6238 > 0) field_6238--;
        else field_6258 = null;
        if (attacking != null && !attacking.method_5805()) attacking = null;
        if (field_6274 != null && (!field_6274.method_5805() || field_6012 - field_6230 > 100)) method_6015(null);
        method_6050();
    }

    // Runs the AI on the server side, then a requested jump; there is no travel physics.
    public void method_6007() {
        if (!method_37908().field_9236) method_6023();
        if (jumping && method_24828()) method_6043();
    }

    protected void method_6023() { }

    public void method_6100(boolean jumping) { this.jumping = jumping; }

    public void method_6043() {
        float f = method_6106();
        if (f <= 1.0E-5f) return;
        class_243 v = method_18798();
        double vx = v.field_1352, vz = v.field_1350;
        if (method_5624()) {
            float g = method_36454() * 0.017453292f;
            vx += -Math.sin(g) * 0.2;
            vz += Math.cos(g) * 0.2;
        }
        method_18800(vx, Math.max(f, v.field_1351), vz);
        field_6037 = true;
    }

    /**
     * Gives the attribute alone, or 0.42 when the entity lacks it; vanilla also scales by the
     * block's jump multiplier and adds the Jump Boost bonus.
     */
    protected float method_6106() {
        return attributes.method_45331(class_5134.field_23728) ? (float) method_45325(class_5134.field_23728) : 0.42f;
    }

    // ---------------------------------------------------------------- attributes and health

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_45329(attribute); }

    public double method_45325(class_6880<class_1320> attribute) { return attributes.method_26852(attribute); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0.0f, Math.min(method_6063(), health)); }

    public float method_6063() { return (float) method_45325(class_5134.field_23716); }

    public void method_6025(float amount) {
        if (health > 0.0f) method_6033(health + amount);
    }

    public boolean method_29504() { return health <= 0.0f; }

    @Override
    public boolean method_5805() { return !method_31481() && health > 0.0f; }

    @Override
    public boolean method_5863() { return !method_31481(); }

    public int method_6096() {
        return attributes.method_45331(class_5134.field_23724) ? (int) Math.floor(method_45325(class_5134.field_23724)) : 0;
    }

    // ---------------------------------------------------------------- status effects

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

    /**
     * Adding or upgrading an effect applies no effect attribute modifiers and runs no applied or
     * upgraded callbacks here, unlike vanilla.
     */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        if (!method_6049(effect)) return false;
        class_1293 current = activeStatusEffects.get(effect.method_5579());
        if (current == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            return true;
        }
        return current.method_5590(effect);
    }

    public boolean method_6049(class_1293 effect) { return true; }

    public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); }

    public class_1293 method_6112(class_6880<class_1291> effect) { return activeStatusEffects.get(effect); }

    public boolean method_6016(class_6880<class_1291> effect) { return activeStatusEffects.remove(effect) != null; }

    protected void method_6050() {
        Iterator<class_1293> it = activeStatusEffects.values().iterator();
        while (it.hasNext()) {
            if (!it.next().method_5585(this, () -> { })) it.remove();
        }
    }

    // ---------------------------------------------------------------- equipment and item use

    public class_1799 method_6118(class_1304 slot) { return equipment.get(slot); }

    // The stack's attribute modifiers for the slot follow it, as vanilla applies them on equipment change.
    public void method_5673(class_1304 slot, class_1799 stack) {
        class_1799 old = equipment.put(slot, stack);
        class_9274 group = modifierSlot(slot);
        if (group == null) return;
        if (old != null && !old.method_7960()) {
            old.method_60617(group, (attribute, modifier) -> {
                class_1324 instance = method_5996(attribute);
                if (instance != null) instance.method_6202(modifier);
            });
        }
        if (!stack.method_7960()) {
            stack.method_60617(group, (attribute, modifier) -> {
                class_1324 instance = method_5996(attribute);
                if (instance != null) {
                    instance.method_6200(modifier.comp_2447());
                    instance.method_26835(modifier);
                }
            });
        }
    }

    /**
     * The off hand maps to null, so items held there apply no attribute modifiers, while vanilla
     * maps the off hand to its own modifier slot.
     */
    private static class_9274 modifierSlot(class_1304 slot) {
        switch (slot) {
            case field_6173: return class_9274.field_49217;
            case field_6166: return class_9274.field_49220;
            case field_6172: return class_9274.field_49221;
            case field_6174: return class_9274.field_49222;
            case field_6169: return class_9274.field_49223;
            default: return null;
        }
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }

    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }

    public void method_6104(class_1268 hand) {
        this.handSwinging = true;
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            field_6277 = stack;
            field_6222 = stack.method_7935(this);
            activeHand = hand;
        }
    }

    public boolean method_6115() { return !field_6277.method_7960(); }

    public class_1799 method_6030() { return field_6277; }

    public int method_6014() { return field_6222; }

    protected void method_6076() {
        if (!method_6115()) return;
        // Use goes on only while the hand holds this very stack object; vanilla compares items, so
        // a replaced stack of the same item keeps being used there.
        if (method_5998(activeHand) == field_6277) method_37119(field_6277);
        else method_6021();
    }

    protected void method_37119(class_1799 stack) {
        stack.method_7949(method_37908(), this, method_6014());
        // Finishing is not skipped for items used on release, as vanilla skips it.
        if (--field_6222 == 0 && !method_37908().field_9236) method_6040();
    }

    protected void method_6040() {
        if (!method_6115()) return;
        class_1799 result = field_6277.method_7910(method_37908(), this);
        if (result != field_6277) method_6122(activeHand, result);
        method_6021();
    }

    public void method_6021() {
        field_6277 = class_1799.field_8037;
        field_6222 = 0;
    }

    public boolean method_6039() {
        return method_6115() && field_6277.method_7976() == class_1839.field_8949
                && field_6277.method_7935(this) - field_6222 >= 5;
    }

    // ---------------------------------------------------------------- combat

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || method_37908().field_9236 || method_29504()) return false;
        boolean blocked = false;
        if (amount > 0.0f && method_6061(source)) {
            method_6056(amount);
            amount = 0.0f;
            blocked = true;
        }
        boolean fresh = true;
        if (timeUntilRegen > 10 && !source.method_48792().tags().contains("bypasses_cooldown")) {
            if (amount <= field_6253) return false;
            method_6074(source, amount - field_6253);
            field_6253 = amount;
            fresh = false;
        } else {
            field_6253 = amount;
            timeUntilRegen = 20;
            method_6074(source, amount);
            field_6235 = 10;
        }
        class_1297 attacker = source.method_5529();
        if (attacker instanceof class_1309 living) method_6015(living);
        if (attacker instanceof class_1657 player) {
            field_6238 = 100;
            field_6258 = player;
        }
        if (fresh) {
            field_6037 = true;
            double dx = 0.0, dz = 0.0;
            if (source.method_5526() instanceof class_1676 projectile) {
                dx = -projectile.method_18798().field_1352;
                dz = -projectile.method_18798().field_1350;
            } else if (source.method_5510() != null) {
                dx = source.method_5510().field_1352 - method_23317();
                dz = source.method_5510().field_1350 - method_23321();
            }
            // Vanilla skips knockback for damage types in its no-knockback tag; no such check is
            // made here.
            if (source.method_5510() != null) method_6005(0.4, dx, dz);
        }
        // No totem check comes before death, as it does in vanilla.
        if (method_29504()) method_6078(source);
        return !blocked;
    }

    public boolean method_6061(class_1282 source) {
        // Piercing arrows are not exempt from blocking here, unlike vanilla.
        if (source.method_48792().tags().contains("bypasses_shield") || !method_6039()) return false;
        class_243 from = source.method_5510();
        if (from == null) return false;
        class_243 look = method_5631(0.0f, method_5791());
        class_243 to = from.method_1020(method_19538());
        to = new class_243(to.field_1352, 0.0, to.field_1350).method_1029();
        return to.method_1026(look) > 0.0;
    }

    protected void method_6056(float amount) { }

    protected void method_6074(class_1282 source, float amount) {
        if (method_5679(source)) return;
        amount = method_6132(source, amount);
        amount = method_6036(source, amount);
        // Absorption is not spent first, unlike vanilla, so health takes the whole reduced amount.
        if (amount != 0.0f) method_6033(method_6032() - amount);
    }

    protected float method_6132(class_1282 source, float amount) {
        if (source.method_48792().tags().contains("bypasses_armor")) return amount;
        float armor = method_6096();
        float toughness = attributes.method_45331(class_5134.field_23725) ? (float) method_45325(class_5134.field_23725) : 0.0f;
        // With 10 armor, no toughness and 10 damage: 10 - 10/2 = 5 lies between 2 and 20, so 10 *
        // (1 - 5/25) = 8 remains. Armor is not worn down and armor-effectiveness enchantments are
        // not applied, unlike vanilla.
        float reduced = Math.max(armor * 0.2f, Math.min(20.0f, armor - amount / (2.0f + toughness / 4.0f)));
        return amount * (1.0f - reduced / 25.0f);
    }

    protected float method_6036(class_1282 source, float amount) {
        class_1293 resistance = method_6112(class_1294.field_5907);
        if (resistance == null || source.method_48792().tags().contains("bypasses_resistance")) return amount;
        // Resistance at amplifier 0 keeps 20/25, so 8 becomes 6.4; the protection enchantments
        // vanilla applies next are skipped here.
        return Math.max(amount * (25 - (resistance.method_5578() + 1) * 5) / 25.0f, 0.0f);
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - (attributes.method_45331(class_5134.field_23718) ? method_45325(class_5134.field_23718) : 0.0);
        if (strength <= 0.0) return;
        field_6037 = true;
        while (x * x + z * z < 1.0E-5) {
            x = (Math.random() - Math.random()) * 0.01;
            z = (Math.random() - Math.random()) * 0.01;
        }
        class_243 v = method_18798();
        class_243 push = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2.0 - push.field_1352,
                method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - push.field_1350);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        int damage = method_23329(fallDistance, damageMultiplier);
        if (damage <= 0) return false;
        method_5643(source, damage);
        return true;
    }

    protected int method_23329(float fallDistance, float damageMultiplier) {
        double multiplier = attributes.method_45331(class_5134.field_49077) ? method_45325(class_5134.field_49077) : 1.0;
        // The safe distance is fixed at 3 blocks, where vanilla reads the safe fall distance
        // attribute; a 5.5 block fall with both multipliers at 1 gives ceil(2.5) = 3.
        return (int) Math.ceil((fallDistance - 3.0) * damageMultiplier * multiplier);
    }

    // Fires Fabric's AFTER_DEATH on the server, then updatePostDeath removes the body at once.
    public void method_6078(class_1282 source) {
        if (method_31481() || field_6272) return;
        field_6272 = true;
        if (!method_37908().field_9236) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
            method_6108();
        }
    }

    protected void method_6108() { method_5650(class_1297.class_5529.field_26998); }

    public void method_6015(class_1309 attacker) {
        this.field_6274 = attacker;
        this.field_6230 = field_6012;
    }

    public class_1309 method_6065() { return field_6274; }

    public int method_6117() { return field_6230; }

    public class_1309 method_6124() { return field_6258 != null ? field_6258 : field_6274; }

    public void method_6114(class_1297 target) {
        this.attacking = target;
        this.field_6270 = field_6012;
    }

    public boolean method_6121(class_1297 target) {
        method_6114(target);
        return false;
    }

    // No line-of-sight ray here: anything in the same world within 128 blocks is visible.
    public boolean method_6057(class_1297 entity) {
        return entity.method_37908() == method_37908() && entity.method_5858(this) < 128.0 * 128.0;
    }

    /**
     * Always moves and succeeds; vanilla drops to ground below and fails when the space is
     * blocked.
     */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        method_5814(x, y, z);
        return true;
    }

    public boolean method_6101() { return false; }

    @Override
    public float method_43078() { return field_6283; }

    // ---------------------------------------------------------------- sounds

    protected class_3414 method_6011(class_1282 source) { return null; }

    protected class_3414 method_6002() { return null; }

    protected float method_6107() { return 1.0f; }

    public float method_6017() { return (field_5974.method_43057() - field_5974.method_43057()) * 0.2f + 1.0f; }

    // ---------------------------------------------------------------- NBT

    @Override
    public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", method_6032());
        nbt.method_10569("HurtTime", field_6235);
        nbt.method_10566("attributes", attributes.method_26855());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("attributes")) attributes.method_26850(nbt.method_10554("attributes", 10));
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        field_6235 = nbt.method_10550("HurtTime");
    }
}
