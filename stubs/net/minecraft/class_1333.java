// Stand-in for Minecraft 1.21.1 LookControl (class_1333): turns the mob toward what it was asked to look at.
package net.minecraft;

public class class_1333 {
    protected final class_1308 field_6361;
    protected double field_6364;
    protected double field_6363;
    protected double field_6362;
    private boolean looking;

    public class_1333(class_1308 entity) {
        this.field_6361 = entity;
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        method_6230(entity.method_23317(), entity.method_23320(), entity.method_23321(), maxYawChange, maxPitchChange);
    }

    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        this.field_6364 = x;
        this.field_6363 = y;
        this.field_6362 = z;
        this.looking = true;
    }

    // No head model: the body yaw turns straight to the look target.
    public void method_6231() {
        if (!looking) return;
        looking = false;
        double dx = field_6364 - field_6361.method_23317();
        double dz = field_6362 - field_6361.method_23321();
        if (dx * dx + dz * dz > 1.0E-7) {
            field_6361.method_36456((float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0f);
            field_6361.field_6283 = field_6361.method_36454();
        }
    }
}
