// Stand-in for Minecraft 1.21.1 TrackTargetGoal (class_1405): keeps a target while it stays valid and in follow range.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;
    protected final boolean field_6658;
    protected class_1309 field_6664;
    protected int field_6657 = 60;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        if (target == null) target = field_6664;
        if (target == null || !canTrack(field_6660, target)) return false;
        double range = method_6326();
        // Unlike Minecraft, neither a shared team nor a long loss of sight ends tracking here,
        // because the visibility flag and the unseen-time limit are never read.
        if (field_6660.method_5858(target) > range * range) return false;
        field_6660.method_5980(target);
        return true;
    }

    protected double method_6326() { return field_6660.method_45325(class_5134.field_23717); }

    @Override
    public void method_6269() { }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }

    protected boolean method_6328(class_1309 target) { return canTrack(field_6660, target); }

    static boolean canTrack(class_1308 mob, class_1309 target) {
        return target != mob && target.method_5805() && target.method_5732() && target.method_37908() == mob.method_37908()
                && class_1301.field_6156.test(target);
    }

    // Nearest entity of the class around the mob that passes the predicate.
    static <T extends class_1309> T nearest(class_1308 mob, Class<T> type, double range, Predicate<class_1297> filter) {
        List<T> found = mob.method_37908().method_8390(type, mob.method_5829().method_1009(range, 4.0, range),
                e -> e != mob && filter.test(e) && mob.method_5858(e) <= range * range);
        T best = null;
        for (T e : found) {
            if (best == null || mob.method_5858(e) < mob.method_5858(best)) best = e;
        }
        return best;
    }
}
