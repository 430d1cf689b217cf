// Stand-in for Minecraft 1.21.1 ThrownEntity (class_1682): flies straight with drag and gravity, hitting entities on the way.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected double method_7490() { return 0.03; }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1297 hit = findHit();
        if (hit != null) method_7488(new class_3966(hit));
        if (method_31481()) return;
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - method_7490(), v.field_1350 * 0.99);
    }
}
