// Stand-in for Minecraft 1.21.1 PounceAtTargetGoal (class_1359): leaps at a target 2 to 4 blocks away.
package net.minecraft;

import java.util.EnumSet;

public class class_1359 extends class_1352 {
    private final class_1308 field_6476;
    private class_1309 field_6477;
    private final float field_6475;

    public class_1359(class_1308 mob, float velocity) {
        this.field_6476 = mob;
        this.field_6475 = velocity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Unlike Minecraft, this has no check that stops a mob carrying passengers from pouncing.
        field_6477 = field_6476.method_5968();
        if (field_6477 == null) return false;
        double d = field_6476.method_5858(field_6477);
        if (d < 4.0 || d > 16.0 || !field_6476.method_24828()) return false;
        return field_6476.method_59922().method_43048(3) == 0;
    }

    @Override
    public boolean method_6266() { return !field_6476.method_24828(); }

    @Override
    public void method_6269() {
        class_243 v = field_6476.method_18798();
        class_243 w = new class_243(field_6477.method_23317() - field_6476.method_23317(), 0.0,
                field_6477.method_23321() - field_6476.method_23321());
        if (w.method_1027() > 1.0E-7) w = w.method_1029().method_1021(0.4).method_1019(v.method_1021(0.2));
        field_6476.method_18800(w.field_1352, field_6475, w.field_1350);
    }
}
