/*
 * A ranged mob whose throws come through method_7105, which fires a THORN MagicBolt with a throw
 * animation and sound. HideBehindTreeGoal outranks the priority-2 attack goal, so it takes over
 * movement shortly after the imp is hurt. To do so, it scans nearby class_3481.field_15475 blocks
 * for a standing spot on the far side from the target, paths there for a limited time, and then
 * waits out a cooldown.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1381;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3481;

/**
 * Ranged imp. Throws aimed thorn bolts and, right after its target hurts it, runs to hide
 * behind a nearby log.
 */
public class BrambleImp extends AscendantMonster implements class_1603 {

    public BrambleImp(class_1299<? extends BrambleImp> type, class_1937 level) {
        super(type, level, MobSpec.BRAMBLE_IMP);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new HideBehindTreeGoal(this));
        this.field_6201.method_6277(2, new class_1381(this, 1.0, 30, 45, 12.0f));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 10.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_7105(class_1309 target, float power) {
        playAction("throw");
        MagicBolt.shoot(this, target, MagicBolt.Kind.THORN, 2.0f, 1.3f, 6.0f);
        this.method_5783(class_3417.field_17617, 0.8f, 1.4f);
    }

    @Override
    protected String[] actionAnimations() { return new String[]{"throw"}; }

    @Override protected class_3414 method_5994() { return class_3417.field_18056; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_18061; }
    @Override protected class_3414 method_6002() { return class_3417.field_18059; }
    @Override public float method_6017() { return 1.3f; }

    /**
     * Within 20 ticks of being hurt while it has a target, runs to the closest spot behind a
     * log within 8 blocks, away from the target, for up to 60 ticks. 80-tick cooldown afterwards.
     */
    static class HideBehindTreeGoal extends class_1352 {
        private final BrambleImp imp;
        /**
         * Chosen in method_6264 and used by method_6269, so a start always follows a successful
         * check.
         */
        private class_243 spot;
        /**
         * Ticks left in the current run; set to 60 on start.
         */
        private int time;
        /**
         * Decremented only inside method_6264, so it drains once per check of that method.
         */
        private int cooldown;

        HideBehindTreeGoal(BrambleImp imp) {
            this.imp = imp;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            if (cooldown > 0) { cooldown--; return false; }
            class_1309 t = imp.method_5968();
            // Starts only with a target and when method_6117 lies within 20 ticks of field_6012.
            if (t == null || imp.field_6012 - imp.method_6117() > 20) return false;
            spot = findSpot(t);
            return spot != null;
        }

        private class_243 findSpot(class_1309 threat) {
            class_2338 base = imp.method_24515();
            class_243 best = null;
            double bestDist = Double.MAX_VALUE;
            // Scans a 17 by 6 by 17 box: -8 to 8 horizontally and -2 to 3 vertically around the
            // imp's block.
            for (class_2338 candidate : class_2338.method_10097(
                    base.method_10069(-8, -2, -8), base.method_10069(8, 3, 8))) {
                if (!imp.method_37908().method_8320(candidate).method_26164(class_3481.field_15475)) continue;
                class_243 log = class_243.method_24953(candidate);
                // Horizontal direction from the target to the block; y is zeroed so height
                // differences don't tilt the hiding direction.
                class_243 away = log.method_1020(threat.method_19538()).method_18805(1, 0, 1);
                // A block straight above or below the target has no horizontal direction, so it is
                // skipped rather than normalizing a zero vector.
                if (away.method_1027() < 0.0001) continue;
                // The spot is 1.5 blocks past the block, away from the target: a block point 4
                // blocks east of the target gives a spot 5.5 blocks east.
                class_243 behind = log.method_1019(away.method_1029().method_1021(1.5));
                class_2338 ground = imp.method_37908().method_8598(
                        class_2902.class_2903.field_13203,
                        class_2338.method_49638(behind));
                // For example, with the imp at y 64, a column topping out at y 68 is rejected.
                if (Math.abs(ground.method_10264() - imp.method_23318()) > 3) continue; // over a cliff, not behind a wall
                // Candidates are ranked by squared distance from the imp to the unadjusted spot,
                // but the stored spot uses the column's top y.
                double dist = imp.method_5707(behind);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new class_243(behind.field_1352, ground.method_10264(), behind.field_1350);
                }
            }
            return best;
        }

        @Override
        public void method_6269() {
            time = 60;
            // Paths to the spot at speed 1.35.
            imp.method_5942().method_6337(spot.field_1352, spot.field_1351, spot.field_1350, 1.35);
        }

        @Override
        public boolean method_6266() {
            // The pre-decrement allows at most 59 continue checks after the start, and the goal
            // stops early once method_6357 reports true.
            return --time > 0 && !imp.method_5942().method_6357();
        }

        @Override
        public void method_6270() { cooldown = 80; }
    }
}
