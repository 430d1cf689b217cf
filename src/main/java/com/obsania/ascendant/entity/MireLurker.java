/*
 * Defines a monster that attacks from close range and retreats to water to heal, built on
 * AscendantMonster with the MIRE_LURKER spec. The goal registration puts two inner goal classes
 * ahead of the stock entries in field_6201, and field_6185 gets two entries of its own. The two
 * inner goals share the mob state. RegenerateInWaterGoal sets SUBMERGED while the mob sits in
 * water and resets it to NORMAL when that goal stops. TongueGoal refuses to start while SUBMERGED,
 * so the pull never fires from hiding. The same state picks the looping animation.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_5766;
import net.minecraft.class_7;

/** Mire Lurker — ambush predator: sinks submerged, lashes a tongue-pull at close range. */
public class MireLurker extends AscendantMonster {
    /**
     * Mob state values read through getMobState; RegenerateInWaterGoal writes them, and
     * loopAnimation and TongueGoal both branch on SUBMERGED.
     */
    static final int NORMAL = 0;
    static final int SUBMERGED = 1;

    public MireLurker(class_1299<? extends MireLurker> type, class_1937 level) {
        super(type, level, MobSpec.MIRE_LURKER);
        method_5941(class_7.field_18, 0.0F);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        return new class_5766(this, level);
    }

    @Override
    protected void method_5959() {
        // Lower numbers come first, so the heal goal at 1 and the tongue goal at 2 rank above the
        // stock goals at 3 and beyond; both inner goals include field_18405 in their flag sets.
        field_6201.method_6277(1, new RegenerateInWaterGoal(this));
        field_6201.method_6277(2, new TongueGoal(this));
        field_6201.method_6277(3, new class_1366(this, 1.0, true));
        field_6201.method_6277(5, new class_1379(this, 0.7));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 10.0F));
        field_6201.method_6277(7, new class_1376(this));
        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public boolean method_5675() { return false; }

    @Override
    protected String loopAnimation(boolean moving) {
        // SUBMERGED overrides movement, so once the lurker is set in water it plays submerge
        // whether it moves or not.
        if (getMobState() == SUBMERGED) return "submerge";
        return moving ? "walk" : "idle";
    }

    @Override
    protected String[] actionAnimations() {
        // The only entry is the name TongueGoal passes to playAction.
        return new String[] {"tongue"};
    }

    @Override
    protected class_3414 method_5994() { return class_3417.field_37313; }

    @Override
    protected class_3414 method_6011(class_1282 source) { return class_3417.field_37316; }

    @Override
    protected class_3414 method_6002() { return class_3417.field_37314; }

    @Override
    public float method_6017() { return 0.55F; }

    /**
     * Tongue-pull: when an enemy hovers 2.5–4.5 blocks away and has clear line of sight,
     * it lashes out and drags them closer, then goes on a brief cooldown.
     */
    static class TongueGoal extends class_1352 {
        private final MireLurker lurker;
        private int cooldown;
        private int windup;

        TongueGoal(MireLurker lurker) {
            this.lurker = lurker;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // The cooldown drops by one only on each call of this check, so a cooldown of 80 after
            // a pull means 80 refused checks before another pull can start.
            if (cooldown > 0) {
                cooldown--;
                return false;
            }
            class_1309 t = lurker.method_5968();
            if (t == null || !t.method_5805() || lurker.getMobState() == SUBMERGED) return false;
            // Example: a target 3.0 blocks away in sight starts the goal; one at 2.0 or 5.0 does
            // not, leaving those cases to the later goals.
            double d = lurker.method_5739(t);
            return d >= 2.5 && d <= 4.5 && lurker.method_6057(t);
        }

        @Override
        public void method_6269() {
            // Six calls of method_6268 pass between the animation and the pull; method_6266 keeps
            // the goal running until windup reaches zero.
            windup = 6;
            // Stops the current path so the lurker stands still during the lash.
            lurker.method_5942().method_6340();
            lurker.playAction("tongue");
            lurker.method_5783(class_3417.field_37320, 1.2F, 0.7F);
        }

        @Override
        public boolean method_6266() { return windup > 0; }

        @Override
        public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            class_1309 t = lurker.method_5968();
            if (t != null) lurker.method_5988().method_6226(t, 40.0F, 40.0F);
            // The pull happens only on the call that brings windup to zero, re-checked with a
            // looser 5.0 limit and sight; a target that slipped away lets the goal end with no
            // pull and no cooldown set.
            if (--windup == 0 && t != null && lurker.method_5739(t) <= 5.0 && lurker.method_6057(t)) {
                // Vector from the target toward the lurker, normalised and scaled to 1.1; a target
                // 4 blocks east gets x -1.1 and z 0, plus a fixed 0.35 upward, dragging it west
                // toward the mob.
                class_243 pull = lurker.method_19538().method_1020(t.method_19538()).method_1029().method_1021(1.1);
                t.method_18800(pull.field_1352, 0.35, pull.field_1350);
                t.field_6037 = true;
                t.method_5643(lurker.method_48923().method_48812(lurker), 2.0F);
                cooldown = 80;
            }
        }
    }

    /** Heads for nearby water when badly hurt, hides submerged and regenerates there. */
    static class RegenerateInWaterGoal extends class_1352 {
        private final MireLurker lurker;
        private class_2338 water;
        private int time;
        private int cooldown;

        RegenerateInWaterGoal(MireLurker lurker) {
            this.lurker = lurker;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407));
        }

        @Override
        public boolean method_6264() {
            if (cooldown > 0) {
                cooldown--;
                return false;
            }
            // Starts only when method_6032 is at most half of method_6063, e.g. 10 of 20; above
            // that it returns before scanning for water.
            if (lurker.method_6032() > lurker.method_6063() * 0.5F) return false;
            // The chosen block stays in water so that method_6269 and method_6268 can steer toward
            // it.
            water = findWater();
            return water != null;
        }

        private class_2338 findWater() {
            class_2338 base = lurker.method_24515();
            class_2338 best = null;
            double bestDist = Double.MAX_VALUE;
            // Scans a 17 by 5 by 17 box of 1445 positions around the mob's block and keeps the one
            // with the smallest squared distance; on a tie the first one found wins, and null
            // means no water in the box.
            for (class_2338 p : class_2338.method_10097(base.method_10069(-8, -2, -8), base.method_10069(8, 2, 8))) {
                if (!lurker.method_37908().method_8316(p).method_15767(class_3486.field_15517)) continue;
                double d = p.method_10262(base);
                if (d < bestDist) {
                    bestDist = d;
                    best = p.method_10062();
                }
            }
            return best;
        }

        @Override
        public void method_6269() {
            // Caps the goal at 200 ticks; method_6266 also ends it once health reaches 90 percent,
            // e.g. 18 of 20.
            time = 200;
            lurker.method_5942().method_6337(water.method_10263() + 0.5, water.method_10264(), water.method_10260() + 0.5, 1.3);
        }

        @Override
        public boolean method_6266() {
            return time > 0 && lurker.method_6032() < lurker.method_6063() * 0.9F;
        }

        @Override
        public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            time--;
            // In water the mob is marked SUBMERGED, held in place and healed by 2 on every tick
            // where field_6012 is a multiple of 10; out of water it only re-paths when method_6357
            // reports true.
            if (lurker.method_5799()) {
                lurker.setMobState(SUBMERGED);
                lurker.method_5942().method_6340();
                if (lurker.field_6012 % 10 == 0) {
                    lurker.method_6025(2.0F);
                    lurker.particles(class_2398.field_11247,
                            lurker.method_23317(), lurker.method_23318() + 0.5, lurker.method_23321(), 6, 0.5, 0.05);
                }
            } else if (lurker.method_5942().method_6357()) {
                lurker.method_5942().method_6337(water.method_10263() + 0.5, water.method_10264(), water.method_10260() + 0.5, 1.3);
            }
        }

        @Override
        public void method_6270() {
            // This reset runs whenever the goal stops, so SUBMERGED never outlasts it; the
            // cooldown of 200 is then spent one per start check, as in TongueGoal.
            lurker.setMobState(NORMAL);
            cooldown = 200;
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        return super.method_6121(target);
    }
}
