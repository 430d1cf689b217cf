// Stand-in for Minecraft 1.21.1 ProjectileEntity (class_1676): owner, launch velocity and hit dispatch.
package net.minecraft;

import java.util.UUID;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private UUID field_22478;
    private class_1297 field_33399;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 entity) {
        this.field_33399 = entity;
        this.field_22478 = entity == null ? null : entity.method_5667();
    }

    @Override
    public class_1297 method_24921() {
        if (field_33399 == null && field_22478 != null && method_37908() instanceof class_3218 world) {
            field_33399 = world.method_14190(field_22478);
        }
        return field_33399;
    }

    // Vanilla spread is triangular; the difference of two uniforms gives the same shape.
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double spread = 0.0172275 * divergence;
        class_243 v = new class_243(x, y, z).method_1029()
                .method_1031((field_5974.method_43058() - field_5974.method_43058()) * spread,
                        (field_5974.method_43058() - field_5974.method_43058()) * spread,
                        (field_5974.method_43058() - field_5974.method_43058()) * spread)
                .method_1021(speed);
        method_18799(v);
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 57.2957763671875));
        method_36457((float) (Math.atan2(v.field_1351, h) * 57.2957763671875));
    }

    protected void method_7488(class_239 hitResult) {
        // Only entity hits are passed on; vanilla also sends block hits to its block-hit handler.
        if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
    }

    protected void method_7454(class_3966 entityHitResult) { }

    protected boolean method_26958(class_1297 entity) {
        // The owner can never be hit here, while vanilla lets a projectile hit its owner once it
        // has left the owner's box.
        return entity.method_5863() && entity != method_24921() && entity.method_5805();
    }

    // The living entity whose box the coming move crosses, nearest first; null when none.
    protected class_1297 findHit() {
        class_243 v = method_18798();
        class_1297 best = null;
        for (class_1297 e : method_37908().method_8390(class_1297.class,
                method_5829().method_1012(v.field_1352, v.field_1351, v.field_1350).method_1014(0.3), this::method_26958)) {
            if (best == null || method_5858(e) < method_5858(best)) best = e;
        }
        return best;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        if (field_22478 != null) nbt.method_25927("Owner", field_22478);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_25928("Owner")) {
            field_22478 = nbt.method_25926("Owner");
            field_33399 = null;
        }
    }
}
