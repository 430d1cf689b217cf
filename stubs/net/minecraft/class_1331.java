// Stand-in for Minecraft 1.21.1 FlightMoveControl (class_1331): move control of flying mobs.
package net.minecraft;

public class class_1331 extends class_1335 {
    private final int maxPitchChange;
    private final boolean noGravity;

    public class_1331(class_1308 entity, int maxPitchChange, boolean noGravity) {
        super(entity);
        this.maxPitchChange = maxPitchChange;
        this.noGravity = noGravity;
    }

    @Override
    public void method_6240() {
        if (noGravity) field_6371.method_5875(true);
    }
}
