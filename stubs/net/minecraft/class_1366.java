// Stand-in for Minecraft 1.21.1 MeleeAttackGoal (class_1366): chases the target and hits it when in reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private final double field_6500;
    private final boolean field_6502;
    private int field_24667;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.field_6500 = speed;
        // This flag is never read here; in Minecraft, a false value keeps the goal going only
        // while navigation is busy.
        this.field_6502 = pauseWhenMobIdle;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Starts with any live target; Minecraft also needs a path to the target or the target in
        // reach.
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805() && class_1301.field_6156.test(target);
    }

    @Override
    public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), field_6500);
        field_24667 = 0;
    }

    @Override
    public void method_6270() {
        class_1309 target = field_6503.method_5968();
        if (!class_1301.field_6156.test(target)) field_6503.method_5980(null);
        field_6503.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() { return true; }

    @Override
    public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) return;
        field_6503.method_5988().method_6226(target, 30.0f, 30.0f);
        field_24667 = Math.max(field_24667 - 1, 0);
        method_28346(target);
    }

    // Vanilla reach: the mob's box widened by about 0.83 must touch the target's box.
    protected void method_28346(class_1309 target) {
        if (field_24667 <= 0 && field_6503.method_5829().method_1009(0.8284271247461903, 0.0, 0.8284271247461903)
                .method_994(target.method_5829())) {
            field_24667 = 20;
            field_6503.method_6104(class_1268.field_5808);
            field_6503.method_6121(target);
        }
    }
}
