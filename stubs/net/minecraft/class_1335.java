// Stand-in for Minecraft 1.21.1 MoveControl (class_1335): records the requested move target (no movement).
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    private boolean moving;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.moving = true;
    }

    /**
     * Does nothing here, unlike Minecraft, where this tick turns and moves the mob.
     */
    public void method_6240() { }
}
