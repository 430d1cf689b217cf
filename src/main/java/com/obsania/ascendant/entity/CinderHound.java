/*
 * A fire hound whose target-change hook drives a pack call. The first time it goes from no target
 * to one, it howls and gives the same target to every other CinderHound within 24 blocks that has
 * none, marking them as howled so none of them howls in turn. A landed bite calls
 * method_5639(4.0f), and each client tick may emit a particle above the head. The loop animation
 * and ambient sound switch on whether it has a target.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7;

/**
 * Fiery hound. Howls once when it first picks a target, rallying nearby hounds onto it;
 * its bite sets the target on fire.
 */
public class CinderHound extends AscendantMonster {
    /**
     * Set when this hound howls or is rallied; cleared only when its target is set to null.
     */
    private boolean howled;

    public CinderHound(class_1299<? extends CinderHound> type, class_1937 level) {
        super(type, level, MobSpec.CINDER_HOUND);
        this.method_5941(class_7.field_14, 8f);
        this.method_5941(class_7.field_9, 0f);
        this.method_5941(class_7.field_3, 0f);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1359(this, 0.35f));
        this.field_6201.method_6277(3, new class_1366(this, 1.25, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 10.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, CinderHound.class).method_6318());
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5980(class_1309 target) {
        // Read before the superclass call, while the old target is still in place: fresh means
        // going from none to some.
        boolean fresh = target != null && method_5968() == null;
        super.method_5980(target);
        // Howls only when field_9236 is false, and only once until the target is cleared.
        if (fresh && !this.method_37908().field_9236 && !howled) {
            howled = true;
            playAction("howl");
            this.method_5783(class_3417.field_15117, 1.5f, 0.6f);
            for (CinderHound other : this.method_37908().method_8390(CinderHound.class,
                    this.method_5829().method_1014(24), h -> h != this && h.method_5968() == null)) {
                other.howled = true;
                other.method_5980(target);
            }
        }
        // Clearing the target resets howled, so a later fresh target brings another howl.
        if (target == null) howled = false;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        playAction("bite");
        boolean hit = super.method_6121(target);
        if (hit) target.method_5639(4.0f);
        return hit;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Only when field_9236 is true and on about half of ticks: one particle 0.05 above the
        // hitbox top, within 0.3 of centre, rising slowly.
        if (this.method_37908().field_9236 && this.field_5974.method_43048(2) == 0) {
            this.method_37908().method_8406(class_2398.field_11240, this.method_23322(0.3), this.method_23318() + this.method_17682() + 0.05,
                    this.method_23325(0.3), 0, 0.02, 0);
        }
    }

    @Override
    protected String loopAnimation(boolean moving) {
        if (!moving) return "idle";
        // The run loop plays only while the hound is moving and has a target.
        return this.method_5968() != null ? "run" : "walk";
    }

    @Override
    protected String[] actionAnimations() { return new String[]{"bite", "howl"}; }

    @Override protected class_3414 method_5994() { return this.method_5968() != null ? class_3417.field_14575 : class_3417.field_14922; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_15218; }
    @Override protected class_3414 method_6002() { return class_3417.field_14659; }
    @Override public float method_6017() { return 0.7f; }
}
