/*
 * Defines a flying ranged mob whose main combat goal, BeamGoal, switches between a positioning
 * phase and a charging phase held in the shared mob state byte. In the NORMAL phase it steers
 * toward a point offset from the target and counts down a cooldown, and when that runs out with
 * the target close and passing method_6057 it switches to CHARGING. Charging aims movement at the
 * mob's own position for 30 ticks while a tinted particle line grows stronger. fire then traces
 * the beam, draws it and damages the target only if no block stops the ray, after which the
 * cooldown is rerolled.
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
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.joml.Vector3f;

/** Flying caster: keeps distance, then charges and fires a beam (telegraph + hit). */
public class AbyssalWatcher extends AscendantMonster {

    /**
     * Values written through setMobState; loopAnimation maps CHARGING to the "charge" loop and any
     * other value to "idle".
     */
    static final int NORMAL = 0, CHARGING = 1;

    public AbyssalWatcher(class_1299<? extends AbyssalWatcher> type, class_1937 level) {
        super(type, level, MobSpec.ABYSSAL_WATCHER);
        this.method_5875(true);
        this.field_6207 = new class_1331(this, 10, true);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        class_1407 nav = new class_1407(this, level);
        nav.method_6332(false);
        nav.method_6354(true);
        return nav;
    }

    @Override
    protected void method_5959() {
        // BeamGoal is registered at priority 1, ahead of the goals at 5 and 6, and its two flags
        // mark the controls it claims.
        this.field_6201.method_6277(1, new BeamGoal(this));
        this.field_6201.method_6277(5, new class_1395(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0F));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public boolean method_5747(float distance, float multiplier, class_1282 source) { return false; }

    @Override
    protected void method_5623(double y, boolean onGround, class_2680 state, class_2338 pos) {}

    /**
     * Ignores the moving flag, so the mob never uses the base class's "walk" loop.
     */
    @Override protected String loopAnimation(boolean moving) { return getMobState() == CHARGING ? "charge" : "idle"; }
    /**
     * "fire" must match the name fire() passes to playAction, because the base class registers
     * only these names as triggerable.
     */
    @Override protected String[] actionAnimations() { return new String[] {"fire"}; }
    @Override public int method_5978() { return 60; }
    @Override protected class_3414 method_5994() { return class_3417.field_14714; }
    @Override protected class_3414 method_6011(class_1282 s) { return class_3417.field_14868; }
    @Override protected class_3414 method_6002() { return class_3417.field_15052; }

    static class BeamGoal extends class_1352 {
        private final AbyssalWatcher watcher;
        /**
         * Ticks spent in the current charge; it is reset to 0 on stop, after firing and when a new
         * charge begins.
         */
        private int charge;
        /**
         * Ticks left before a charge may start: 40 at first, and after each shot 50 plus a random
         * draw bounded by 30.
         */
        private int cooldown = 40;

        BeamGoal(AbyssalWatcher watcher) {
            this.watcher = watcher;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1309 t = watcher.method_5968();
            return t != null && t.method_5805();
        }

        @Override
        public void method_6270() { watcher.setMobState(NORMAL); charge = 0; }

        @Override
        public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            class_1309 t = watcher.method_5968();
            // The target can vanish between ticks; without this guard the look, distance and beam
            // calls would receive null.
            if (t == null) return;
            watcher.method_5988().method_6226(t, 30.0F, 30.0F);

            // This branch returns early, so the mob does no repositioning and the cooldown does
            // not count down while charging.
            if (watcher.getMobState() == CHARGING) {
                watcher.method_5962().method_6239(watcher.method_23317(), watcher.method_23318(), watcher.method_23321(), 0.2);
                charge++;
                // Particles are drawn only in a class_3218 world and on even ticks. Progress runs
                // from 2/30 at the first draw to 30/30 on the tick that fires, because drawLine
                // runs before the charge check.
                if (watcher.method_37908() instanceof class_3218 sl && charge % 2 == 0) {
                    drawLine(sl, t, charge / 30.0F);
                }
                if (charge >= 30) {
                    fire(t);
                    watcher.setMobState(NORMAL);
                    charge = 0;
                    // A new random delay makes each shot's timing vary.
                    cooldown = 50 + watcher.field_5974.method_43048(30);
                }
                return;
            }

            double d = watcher.method_5739(t);
            class_243 wanted;
            // Outside the 6–10 band the mob heads for a point 8 units from the target on the
            // horizontal line toward the mob, 3.5 above the target's Y. For example, with the mob
            // at x=0 and the target at x=20, dir is (-20,0,0), scaled to (-8,0,0), so wanted x=12.
            // Inside the band only the height is adjusted.
            if (d > 10.0 || d < 6.0) {
                class_243 dir = watcher.method_19538().method_1020(t.method_19538()).method_18805(1, 0, 1);
                // When the mob is straight above or below the target, the horizontal offset is
                // near zero and cannot be normalised, so +X is used instead.
                if (dir.method_1027() < 0.0001) dir = new class_243(1, 0, 0);
                dir = dir.method_1029().method_1021(8.0);
                wanted = new class_243(t.method_23317() + dir.field_1352, t.method_23318() + 3.5, t.method_23321() + dir.field_1350);
            } else {
                wanted = new class_243(watcher.method_23317(), t.method_23318() + 3.5, watcher.method_23321());
            }
            watcher.method_5962().method_6239(wanted.field_1352, wanted.field_1351, wanted.field_1350, 1.0);

            // Cooldown keeps falling below zero while distance or method_6057 blocks the charge,
            // so a charge starts on the first tick both conditions hold.
            if (--cooldown <= 0 && d < 20.0 && watcher.method_6057(t)) {
                watcher.setMobState(CHARGING);
                watcher.method_5783(class_3417.field_14880, 1.5F, 0.7F);
                charge = 0;
            }
        }

        /**
         * Traces a ray from method_33571 to a point 0.3 below the target's and stops at the first
         * block hit. As progress goes from 0 to 1, the red channel rises from 0.27 to 0.97 and
         * particle size from 0.9 to 1.9.
         */
        private void drawLine(class_3218 sl, class_1309 t, float progress) {
            class_243 from = watcher.method_33571();
            class_243 to = t.method_33571().method_1023(0, 0.3, 0);
            class_3965 hit = sl.method_17742(new class_3959(from, to,
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, watcher));
            class_243 end = hit.method_17783() == class_239.class_240.field_1333 ? to : hit.method_17784();
            class_2390 dust = new class_2390(
                    new Vector3f(0.27f + 0.7f * progress, 0.88f, 0.78f), 0.9f + progress);
            class_243 step = end.method_1020(from);
            // About 2.5 particles per unit of length: an 8-unit line gives n=20 and 21 particles
            // spaced 0.4 apart. For very short lines n is 0, and Math.max stops a division by
            // zero, leaving one particle at the start.
            int n = (int) (step.method_1033() * 2.5);
            for (int i = 0; i <= n; i++) {
                class_243 p = from.method_1019(step.method_1021((double) i / Math.max(1, n)));
                sl.method_14199(dust, p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
            }
        }

        private void fire(class_1309 t) {
            // Does nothing outside a class_3218 world, so neither the animation nor any damage
            // happens there.
            if (!(watcher.method_37908() instanceof class_3218 sl)) return;
            watcher.playAction("fire");
            class_243 from = watcher.method_33571();
            class_243 to = t.method_33571().method_1023(0, 0.3, 0);
            class_3965 hit = sl.method_17742(new class_3959(from, to,
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, watcher));
            watcher.method_5783(class_3417.field_38830, 1.2F, 1.4F);
            class_243 end = hit.method_17783() == class_239.class_240.field_1333 ? to : hit.method_17784();
            class_243 step = end.method_1020(from);
            // The same ray as drawLine, but with a sparser density of 2 particles per unit.
            int n = (int) (step.method_1033() * 2.0);
            for (int i = 0; i <= n; i++) {
                class_243 p = from.method_1019(step.method_1021((double) i / Math.max(1, n)));
                sl.method_14199(class_2398.field_11207, p.field_1352, p.field_1351, p.field_1350, 1, 0.02, 0.02, 0.02, 0);
            }
            // Damage is dealt only when the ray reached its end point unobstructed; a blocked beam
            // still shows particles up to the block.
            if (hit.method_17783() == class_239.class_240.field_1333) {
                t.method_5643(watcher.method_48923().method_48815(watcher, watcher), watcher.attackDamage());
            }
        }
    }
}
