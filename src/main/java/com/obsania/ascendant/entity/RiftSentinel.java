/*
 * Defines a rift monster whose main attack is a telegraphed ground slam run by the nested
 * SlamGoal. When a live target comes within a squared distance of 12.25, the goal halts
 * navigation, plays the "slam" action and counts a 20-tick timer down, drawing dust rings through
 * the static ring helper during the wind-up. At zero it hurts and lifts nearby living entities. It
 * then sets a cooldown that is only counted down by later start checks. The remaining overrides
 * supply goals, sounds, the action list and a fixed float value.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.joml.Vector3f;

public class RiftSentinel extends AscendantMonster {
    /**
     * Sets both how far the slam's search box grows sideways and the radius of the wind-up rings.
     * A separate 14.44 cutoff in slam (3.8 squared) also limits who is hit, so raising this alone
     * does not reach past that distance.
     */
    public static final double SLAM_RADIUS = 3.0D;

    public RiftSentinel(class_1299<? extends RiftSentinel> type, class_1937 level) {
        super(type, level, MobSpec.RIFT_SENTINEL);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // SlamGoal gets a smaller priority number than every other entry on field_6201 except the
        // one at 0.
        this.field_6201.method_6277(1, new SlamGoal(this));
        this.field_6201.method_6277(3, new class_1366(this, 1.0D, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.6D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 12.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected String[] actionAnimations() {
        // "slam" must match the name SlamGoal passes to playAction when it starts.
        return new String[]{"slam"};
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_15233;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14959;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15055;
    }

    @Override
    public float method_6017() {
        return 0.7F;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_15233, 0.8F, 0.6F);
    }

    /** Winds up in place, then releases a shockwave that hurts and launches nearby non-Ascendant mobs. */
    static class SlamGoal extends class_1352 {
        private final RiftSentinel sentinel;
        private int timer;
        private int cooldown;

        SlamGoal(RiftSentinel sentinel) {
            this.sentinel = sentinel;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // The cooldown is decremented here, once per start check, not in method_6268. The 60
            // set by slam therefore means 60 rejected checks before the goal can start again.
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }
            class_1309 target = this.sentinel.method_5968();
            // 12.25 is 3.5 squared, the threshold method_5858 is compared against.
            return target != null && target.method_5805()
                    && this.sentinel.method_5858(target) < 12.25D;
        }

        @Override
        public void method_6269() {
            // Because method_6268 decrements before testing, the slam fires on the 20th tick call.
            // The goal then keeps running until the timer reaches -4, for 24 tick calls in total.
            this.timer = 20;
            this.sentinel.method_5942().method_6340();
            this.sentinel.playAction("slam");
            this.sentinel.method_5783(class_3417.field_38064, 0.6F, 0.5F);
        }

        @Override
        public boolean method_6266() {
            // After the slam at 0, the check still passes at 0, -1, -2 and -3.
            return this.timer > -4; // keeps running a few ticks past the slam
        }

        @Override
        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6268() {
            this.timer--;
            // Navigation is stopped again on every tick, not only at start, so the sentinel stays
            // put through the wind-up and the trailing ticks.
            this.sentinel.method_5942().method_6340();
            // Rings appear only on a server level and only for timer values 18, 15, 12, 9, 6 and
            // 3, which is six rings. Excluding 0 keeps a ring from coinciding with the slam tick.
            if (this.sentinel.method_37908() instanceof class_3218 server && this.timer > 0 && this.timer % 3 == 0) {
                ring(server, this.sentinel.method_23317(), this.sentinel.method_23318(), this.sentinel.method_23321(),
                        SLAM_RADIUS, 0.7F, 0.55F, 1.0F);
            }
            if (this.timer == 0) {
                this.slam();
            }
        }

        private void slam() {
            if (!(this.sentinel.method_37908() instanceof class_3218 server)) {
                return;
            }
            server.method_14199(class_2398.field_11236, this.sentinel.method_23317(), this.sentinel.method_23318() + 0.2D,
                    this.sentinel.method_23321(), 3, 1.2D, 0.1D, 1.2D, 0.0D);
            this.sentinel.method_5783(class_3417.field_15152.comp_349(), 0.9F, 0.7F);

            // The box is a coarse prefilter grown by SLAM_RADIUS on x and z and by 1 on y. The
            // distance test below then drops entities beyond 3.8.
            class_238 area = this.sentinel.method_5829().method_1009(SLAM_RADIUS, 1.0D, SLAM_RADIUS);
            for (class_1297 entity : server.method_8333(this.sentinel, area, class_1301.field_6156)) {
                // Entities that are not class_1309 and every AscendantMonster are skipped, so the
                // slam never harms this mod's own monsters.
                if (!(entity instanceof class_1309 living) || entity instanceof AscendantMonster) {
                    continue;
                }
                if (living.method_5858(this.sentinel) > 14.44D) {
                    continue;
                }
                // The 0.6 upward boost is added to the current velocity and field_6037 is set only
                // when method_5643 returns true. A target that rejects the damage is therefore not
                // launched.
                if (living.method_5643(this.sentinel.method_48923().method_48812(this.sentinel), this.sentinel.attackDamage())) {
                    living.method_18799(living.method_18798().method_1031(0.0D, 0.6D, 0.0D));
                    living.field_6037 = true;
                }
            }
            // Set after every server-side slam, whether or not anything was hit.
            this.cooldown = 60;
        }
    }

    /** Draws a ring of dust particles at the given radius around a point. */
    static void ring(class_3218 level, double x, double y, double z, double radius,
                     float r, float g, float b) {
        // Colour components go straight into the Vector3f with a fixed particle scale of 1.2. The
        // wind-up passes 0.7, 0.55, 1.0.
        class_2390 dust = new class_2390(new Vector3f(r, g, b), 1.2F);
        // Particle count scales with the radius and is truncated. SLAM_RADIUS 3 gives 36 points
        // spaced 2π/36 (10 degrees) apart. A radius below 1/12 yields zero points and draws
        // nothing.
        int points = (int) (radius * 12.0D);
        for (int i = 0; i < points; i++) {
            double angle = Math.PI * 2.0D * i / points;
            level.method_14199(dust, x + Math.cos(angle) * radius, y + 0.1D,
                    z + Math.sin(angle) * radius, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }
}
