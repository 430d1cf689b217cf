// Stand-in for Minecraft 1.21.1 PersistentProjectileEntity (class_1665): an arrow that flies, hits an entity or sticks in a block.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    protected boolean field_7588;
    protected int field_7576;
    public int field_7574;
    private double field_7571 = 2.0;
    private boolean critical;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world,
            class_1799 stack, class_1799 weapon) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world,
            class_1799 stack, class_1799 weapon) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world, stack, weapon);
        method_7432(owner);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    @Override
    protected double method_7490() { return 0.05; }

    // Hits the nearest entity in its path, else sticks where the next position is not air.
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_7574 > 0) field_7574--;
        if (field_7588) {
            if (++field_7576 >= 1200) method_31472();
            return;
        }
        class_1297 hit = findHit();
        if (hit != null) {
            method_7488(new class_3966(hit));
            if (method_31481()) return;
        }
        class_243 v = method_18798();
        double nx = method_23317() + v.field_1352, ny = method_23318() + v.field_1351, nz = method_23321() + v.field_1350;
        // Only the block at the next position is tested, and a stuck arrow never falls when that
        // block goes, unlike vanilla, which raycasts the whole path and frees the arrow.
        if (!method_37908().method_8320(class_2338.method_49637(nx, ny, nz)).method_26215()) {
            method_5814(nx, ny, nz);
            method_18799(class_243.field_1353);
            field_7588 = true;
            field_7574 = 7;
            return;
        }
        method_5814(nx, ny, nz);
        // Drag stays 0.99 even in water, where vanilla slows arrows by 0.6.
        method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - method_7490(), v.field_1350 * 0.99);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 target = entityHitResult.method_17782();
        int damage = (int) Math.ceil(Math.max(0.0, method_18798().method_1033() * field_7571));
        if (critical) damage += field_5974.method_43048(damage / 2 + 2);
        class_1297 owner = method_24921();
        class_1282 source = method_48923().method_48803(this, owner != null ? owner : this);
        if (target.method_5643(source, damage)) {
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
            if (method_18798().method_1027() < 1.0E-7) method_31472();
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10549("damage", field_7571);
        nbt.method_10556("inGround", field_7588);
        nbt.method_10569("shake", field_7574);
        nbt.method_10556("crit", critical);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("damage")) field_7571 = nbt.method_10574("damage");
        field_7588 = nbt.method_10577("inGround");
        field_7574 = nbt.method_10550("shake");
        critical = nbt.method_10577("crit");
    }
}
