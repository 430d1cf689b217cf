/*
 * Defines a flying enemy that circles its target and lunges through it, with fall damage and fall
 * handling turned off. Its main movement goal, CircleAndDashGoal, keeps a timer, a dashing flag,
 * an orbit angle and a stored dash point across calls to method_6268. On each call it retreats,
 * orbits or dashes, and retreat comes first whenever health is below 30% of method_6063(). On the
 * client, method_6007 adds occasional particles.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1395;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * HOLLOW WISP — flying enemy that circles the player, line-dashes through them,
 * and backs away when low on health. Reads as a misty hovering spirit and plays the
 * "dash" action when lunging.
 */
public class HollowWisp extends AscendantMonster {

    public HollowWisp(class_1299<? extends HollowWisp> type, class_1937 level) {
        super(type, level, MobSpec.HOLLOW_WISP);
        this.method_5875(true);
        this.field_6207 = new class_1331(this, 20, true);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        class_1407 nav = new class_1407(this, level);
        nav.method_6332(false);
        nav.method_6354(true);
        nav.method_6331(true);
        return nav;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new CircleAndDashGoal(this));
        this.field_6201.method_6277(5, new class_1395(this, 1.0));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 12.0F));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected String loopAnimation(boolean moving) {
        // hover posture; gentle idle when standing still
        return (moving || method_5968() != null) ? "fly" : "idle";
    }

    @Override
    protected String[] actionAnimations() {
        return new String[]{"dash"};
    }

    @Override
    public boolean method_5747(float distance, float multiplier, class_1282 source) {
        return false; // no fall damage
    }

    @Override
    protected void method_5623(double y, boolean onGround, class_2680 state, class_2338 pos) {
        // floats; no fall simulation
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Client only, and only when field_5974.method_43048(3) returns 0.
        if (this.method_37908().field_9236 && this.field_5974.method_43048(3) == 0) {
            this.method_37908().method_8406(class_2398.field_22246, this.method_23322(0.4),
                    this.method_23318() + 0.3, this.method_23325(0.4), 0, 0.01, 0);
        }
    }

    @Override protected class_3414 method_5994() { return class_3417.field_38366; }
    @Override protected class_3414 method_6011(class_1282 s) { return class_3417.field_15072; }
    @Override protected class_3414 method_6002() { return class_3417.field_38367; }
    @Override public float method_6017() { return 1.4F; }

    /** Orbits the target for a while, then lunges through it in a line. */
    static class CircleAndDashGoal extends class_1352 {
        private final HollowWisp wisp;
        private int timer;
        private boolean dashing;
        private double angle;
        private class_243 dashTarget;

        CircleAndDashGoal(HollowWisp wisp) {
            this.wisp = wisp;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1309 t = wisp.method_5968();
            return t != null && t.method_5805();
        }

        @Override
        public void method_6269() {
            // The first orbit lasts 40 plus method_43048(30) updates, and the start angle is
            // random so wisps don't all start from the same point.
            timer = 40 + wisp.field_5974.method_43048(30);
            dashing = false;
            angle = wisp.field_5974.method_43058() * Math.PI * 2;
        }

        @Override public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            class_1309 t = wisp.method_5968();
            if (t == null) return;
            wisp.method_5988().method_6226(t, 30, 30);

            // Checked before the dash branch, so a weak wisp breaks off mid-dash; dashing stays
            // true and the dash timer is not decremented, so if health recovers it resumes the
            // same dash.
            if (wisp.method_6032() < wisp.method_6063() * 0.3F) {
                // low health — back off
                class_243 away = wisp.method_19538().method_1020(t.method_19538()).method_1029().method_1021(8);
                wisp.method_5962().method_6239(wisp.method_23317() + away.field_1352, t.method_23318() + 4,
                        wisp.method_23321() + away.field_1350, 1.6);
                return;
            }

            if (!dashing) {
                // At 0.12 per update, one full circle of radius 3.5 takes about 52 updates (2π /
                // 0.12).
                angle += 0.12;
                double r = 3.5;
                wisp.method_5962().method_6239(t.method_23317() + Math.cos(angle) * r, t.method_23320() + 0.8,
                        t.method_23321() + Math.sin(angle) * r, 1.2);
                // The dash needs both the timer and method_6057(t); while that check fails, the
                // timer keeps going negative and the dash starts on the first update that passes.
                if (--timer <= 0 && wisp.method_6057(t)) {
                    dashing = true;
                    timer = 25;
                    // Taken once, so the wisp lunges to where the target was rather than following
                    // it.
                    dashTarget = t.method_33571();
                    wisp.playAction("dash");
                }
            } else {
                // lunge straight through the player
                wisp.method_5962().method_6239(dashTarget.field_1352, dashTarget.field_1351 - 0.3, dashTarget.field_1350, 2.6);
                // Touching the target's box, with the wisp's own box grown by 0.4, ends the dash
                // with one melee attack.
                if (wisp.method_5829().method_1014(0.4).method_994(t.method_5829())) {
                    wisp.method_6121(t);
                    finishDash();
                } else if (--timer <= 0 || wisp.method_19538().method_1025(dashTarget) < 0.5) {
                    finishDash();
                }
            }
        }

        private void finishDash() {
            dashing = false;
            // Later orbits last 40 plus method_43048(40) updates, a wider range than the first.
            timer = 40 + wisp.field_5974.method_43048(40);
        }
    }
}
