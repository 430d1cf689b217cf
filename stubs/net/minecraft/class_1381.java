// Stand-in for Minecraft 1.21.1 ProjectileAttackGoal (class_1381): shoots at the target on vanilla's interval rule.
package net.minecraft;

import java.util.EnumSet;

public class class_1381 extends class_1352 {
    private final class_1308 field_6583;
    private final class_1603 field_6582;
    private class_1309 field_6580;
    private int field_6581 = -1;
    private final double field_6586;
    private int field_6579;
    private final int field_6578;
    private final int field_6577;
    private final float field_6585;
    private final float field_6584;

    public class_1381(class_1603 mob, double mobSpeed, int minIntervalTicks, int maxIntervalTicks, float maxShootRange) {
        if (!(mob instanceof class_1309)) throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        this.field_6582 = mob;
        this.field_6583 = (class_1308) mob;
        this.field_6586 = mobSpeed;
        this.field_6578 = minIntervalTicks;
        this.field_6577 = maxIntervalTicks;
        this.field_6585 = maxShootRange;
        this.field_6584 = maxShootRange * maxShootRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = field_6583.method_5968();
        if (target == null || !target.method_5805()) return false;
        field_6580 = target;
        return true;
    }

    @Override
    public boolean method_6266() {
        return method_6264() || (field_6580.method_5805() && !field_6583.method_5942().method_6357());
    }

    @Override
    public void method_6270() {
        field_6580 = null;
        field_6579 = 0;
        field_6581 = -1;
    }

    @Override
    public boolean method_38846() { return true; }

    @Override
    public void method_6268() {
        double d = field_6583.method_5649(field_6580.method_23317(), field_6580.method_23318(), field_6580.method_23321());
        // Calls the mob's sight check directly, where vanilla reads it through the mob's per-tick
        // visibility cache.
        boolean sees = field_6583.method_6057(field_6580);
        field_6579 = sees ? field_6579 + 1 : 0;
        if (d <= field_6584 && field_6579 >= 5) field_6583.method_5942().method_6340();
        else field_6583.method_5942().method_6335(field_6580, field_6586);
        field_6583.method_5988().method_6226(field_6580, 30.0f, 30.0f);
        if (--field_6581 == 0) {
            if (!sees) return;
            float f = (float) Math.sqrt(d) / field_6585;
            field_6582.method_7105(field_6580, Math.max(0.1f, Math.min(1.0f, f)));
            field_6581 = (int) Math.floor(f * (field_6577 - field_6578) + field_6578);
        } else if (field_6581 < 0) {
            field_6581 = (int) Math.floor(field_6578 + (Math.sqrt(d) / field_6585) * (field_6577 - field_6578));
        }
    }
}
