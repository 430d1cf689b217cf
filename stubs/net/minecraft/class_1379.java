// Stand-in for Minecraft 1.21.1 WanderAroundGoal (class_1379): now and then walks to a random nearby spot.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    protected double field_6563;
    protected double field_6562;
    protected double field_6561;
    protected final double field_6567;
    protected int field_6564;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        this.field_6564 = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Rolls against the full chance, unlike Minecraft, which halves it through toGoalTicks and
        // also skips mobs with a controlling passenger.
        if (field_6566.method_59922().method_43048(field_6564) != 0) return false;
        class_243 target = method_6302();
        if (target == null) return false;
        field_6563 = target.field_1352;
        field_6562 = target.field_1351;
        field_6561 = target.field_1350;
        return true;
    }

    // A random spot up to 10 blocks away and 7 up or down (no terrain is consulted).
    protected class_243 method_6302() {
        class_5819 r = field_6566.method_59922();
        return field_6566.method_19538().method_1031(r.method_43048(21) - 10, r.method_43048(15) - 7, r.method_43048(21) - 10);
    }

    @Override
    public boolean method_6266() { return !field_6566.method_5942().method_6357(); }

    @Override
    public void method_6269() { field_6566.method_5942().method_6337(field_6563, field_6562, field_6561, field_6567); }

    @Override
    public void method_6270() { field_6566.method_5942().method_6340(); }
}
