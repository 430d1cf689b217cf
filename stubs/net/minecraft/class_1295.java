// Stand-in for Minecraft 1.21.1 AreaEffectCloudEntity (class_1295): a lingering cloud that gives its effects to entities inside.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1295 extends class_1297 implements class_8046 {
    private final List<class_1293> effects = new ArrayList<>();
    private class_2394 particle;
    private int duration = 600;
    private int waitTime = 20;
    private float radius = 3.0f;
    private float radiusOnUse;
    private class_1309 owner;

    public class_1295(class_1299<? extends class_1295> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    public class_1295(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6083, world);
        method_5814(x, y, z);
    }

    public void method_5603(float radius) { this.radius = radius; }

    public void method_5609(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }

    public void method_5604(int duration) { this.duration = duration; }

    public void method_5595(int waitTime) { this.waitTime = waitTime; }

    public void method_5608(class_2394 particle) { this.particle = particle; }

    public void method_5610(class_1293 effect) { effects.add(effect); }

    public void method_5607(class_1309 owner) { this.owner = owner; }

    @Override
    public class_1309 method_24921() { return owner; }

    // Every 5 ticks after the wait, each living entity within the radius gets a copy of the effects.
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        if (field_6012 >= waitTime + duration) {
            method_31472();
            return;
        }
        if (field_6012 < waitTime || field_6012 % 5 != 0 || effects.isEmpty()) return;
        class_238 box = new class_238(method_23317() - radius, method_23318() - 0.5, method_23321() - radius,
                method_23317() + radius, method_23318() + 3.0, method_23321() + radius);
        // Unlike vanilla, every living entity in range gets the effects again every 5 ticks, with
        // no per-entity reapplication delay, and a shrinking radius never removes the cloud.
        for (class_1309 target : method_37908().method_8390(class_1309.class, box, class_1309::method_5805)) {
            double dx = target.method_23317() - method_23317(), dz = target.method_23321() - method_23321();
            if (dx * dx + dz * dz > radius * radius) continue;
            for (class_1293 effect : effects) target.method_37222(new class_1293(effect), this);
            radius += radiusOnUse;
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Vanilla also saves the owner, effects, particle and radius changes; here only these
        // three values survive a save.
        nbt.method_10569("Duration", duration);
        nbt.method_10569("WaitTime", waitTime);
        nbt.method_10548("Radius", radius);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        duration = nbt.method_10550("Duration");
        waitTime = nbt.method_10550("WaitTime");
        radius = nbt.method_10583("Radius");
    }
}
