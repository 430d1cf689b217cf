// Stand-in for Minecraft 1.21.1 EntityNavigation (class_1408): records the requested destination; no pathfinding.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    protected double field_6668;
    private class_2338 targetPos;
    private class_1297 targetEntity;
    private boolean canSwim;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
        this.field_6677 = world;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetPos = class_2338.method_49637(x, y, z);
        this.targetEntity = null;
        this.field_6668 = speed;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.targetPos = entity.method_24515();
        this.targetEntity = entity;
        this.field_6668 = speed;
        return true;
    }

    public void method_6340() {
        this.targetPos = null;
        this.targetEntity = null;
    }

    public boolean method_6357() { return targetPos == null; }

    public class_2338 method_6355() { return targetPos; }

    public void method_6354(boolean canSwim) { this.canSwim = canSwim; }

    // Reaching the target is left to whoever moves the mob; a removed target ends the path.
    public void method_6360() {
        if (targetEntity != null && targetEntity.method_31481()) method_6340();
    }
}
