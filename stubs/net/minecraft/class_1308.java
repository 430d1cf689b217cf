// Stand-in for Minecraft 1.21.1 MobEntity (class_1308): goals, target, controls, navigation and persistence.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 implements class_8152 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    protected class_1335 field_6207;
    protected class_1333 field_6206;
    protected class_1408 field_6189;
    private class_1309 target;
    private boolean persistent;
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6206 = new class_1333(this);
        this.field_6189 = this.method_5965(world);
        if (world != null && !world.field_9236) this.method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() { }

    protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); }

    public class_1408 method_5942() { return field_6189; }

    public class_1335 method_5962() { return field_6207; }

    public class_1333 method_5988() { return field_6206; }

    public void method_5941(class_7 nodeType, float penalty) { pathfindingPenalties.put(nodeType, penalty); }

    public int method_5978() { return 40; }

    // The AI step of vanilla's tickNewAi: target goals, goals, navigation, mobTick, then the controls.
    @Override
    protected final void method_6023() {
        // Every call runs a full tick of both goal selectors and has no sensing or jump control
        // step, unlike vanilla, which fully updates goals only every other tick and ticks the jump
        // control too.
        field_6185.method_6275();
        field_6201.method_6275();
        field_6189.method_6360();
        method_5958();
        field_6207.method_6240();
        field_6206.method_6231();
    }

    protected void method_5958() { }

    @Override
    public class_1309 method_5968() { return target; }

    public void method_5980(@Nullable class_1309 target) { this.target = target; }

    /**
     * Snaps yaw straight at the target, ignoring both limits and pitch; vanilla turns yaw and
     * pitch by at most the given amounts.
     */
    public void method_5951(class_1297 target, float maxYawChange, float maxPitchChange) {
        double dx = target.method_23317() - method_23317();
        double dz = target.method_23321() - method_23321();
        method_36456((float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0f);
    }

    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData) {
        return entityData;
    }

    public void method_5971() { this.persistent = true; }

    public boolean method_17326() { return persistent; }

    public boolean method_5974(double distanceSquared) { return true; }

    @Nullable
    protected class_3414 method_5994() { return null; }

    /**
     * Deals only the attack damage attribute, whereas vanilla also adds enchantment damage,
     * knockback and post-attack enchantment effects.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        float damage = (float) method_45325(class_5134.field_23721);
        boolean hit = target.method_5643(method_48923().method_48812(this), damage);
        if (hit) method_6114(target);
        return hit;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
    }
}
