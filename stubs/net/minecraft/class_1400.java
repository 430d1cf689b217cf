// Stand-in for Minecraft 1.21.1 ActiveTargetGoal (class_1400): targets the nearest valid entity of a class.
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        // Searches on every call; Minecraft searches only on a random share of calls.
        field_6644 = nearest(field_6660, field_6643, method_6326(),
                e -> e instanceof class_1309 living && canTrack(field_6660, living) && (!field_6658 || field_6660.method_6057(e)));
        return field_6644 != null;
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
        field_6664 = field_6644;
        super.method_6269();
    }
}
