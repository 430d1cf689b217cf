// Stand-in for Minecraft 1.21.1 LookAtEntityGoal (class_1361): looks at the nearest entity of a class in range.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    protected final class_1308 field_6486;
    protected class_1297 field_6484;
    protected final float field_6482;
    private int field_6483;
    protected final float field_6481;
    protected final Class<? extends class_1309> field_6485;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this(mob, targetType, range, 0.02f);
    }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.field_6486 = mob;
        this.field_6485 = targetType;
        this.field_6482 = range;
        this.field_6481 = chance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (field_6486.method_59922().method_43057() >= field_6481) return false;
        if (field_6486.method_5968() != null) field_6484 = field_6486.method_5968();
        else field_6484 = class_1405.nearest(field_6486, field_6485, field_6482, class_1301.field_6155);
        return field_6484 != null;
    }

    @Override
    public boolean method_6266() {
        return field_6484.method_5805() && field_6486.method_5858(field_6484) <= field_6482 * field_6482 && field_6483 > 0;
    }

    /**
     * Look time is 40 to 79 ticks as given; Minecraft passes it through getTickCount, which halves
     * it for goals not run every tick.
     */
    @Override
    public void method_6269() { field_6483 = 40 + field_6486.method_59922().method_43048(40); }

    @Override
    public void method_6270() { field_6484 = null; }

    @Override
    public void method_6268() {
        if (!field_6484.method_5805()) return;
        field_6486.method_5988().method_6230(field_6484.method_23317(), field_6484.method_23320(), field_6484.method_23321(), 10.0f, 40.0f);
        field_6483--;
    }
}
