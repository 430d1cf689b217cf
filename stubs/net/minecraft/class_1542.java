// Stand-in for Minecraft 1.21.1 ItemEntity (class_1542): a dropped item stack with a pickup delay.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int field_7202;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        method_36456(field_5974.method_43057() * 360.0f);
        method_18800(field_5974.method_43058() * 0.2 - 0.1, 0.2, field_5974.method_43058() * 0.2 - 0.1);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }

    public void method_6988() { field_7202 = 10; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7202 > 0) field_7202--;
        if (field_6012 >= 6000) method_31472();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    /**
     * Saves only the pickup delay; Minecraft also writes the stack, age, health and owner.
     */
    @Override
    protected void method_5652(class_2487 nbt) { nbt.method_10569("PickupDelay", field_7202); }

    @Override
    protected void method_5749(class_2487 nbt) { field_7202 = nbt.method_10550("PickupDelay"); }
}
