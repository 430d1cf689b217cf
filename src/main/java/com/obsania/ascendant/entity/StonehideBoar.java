/*
 * Implements a boar that runs a four-state machine kept through setMobState and getMobState. The
 * nested ChargeGoal advances it each tick, and loopAnimation turns the current state into a
 * looping animation name. The normal flow is NORMAL, then a 20-tick WINDUP, then a CHARGE of up to
 * 30 ticks. A charge ends back in NORMAL on contact or timeout, or in a 40-tick STUNNED state when
 * field_5976 is set. The cooldown that gates the next windup depends on which way the charge
 * ended.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * A boar that winds up and charges in a straight line at a target it can see
 * from range. Running into a wall during the charge stuns it.
 */
public class StonehideBoar extends AscendantMonster {
    /**
     * These values are the switch labels in loopAnimation and ChargeGoal.method_6268. Both
     * switches send any other value to the default branch, which behaves as NORMAL.
     */
    static final int NORMAL = 0;
    static final int WINDUP = 1;
    static final int CHARGE = 2;
    static final int STUNNED = 3;

    public StonehideBoar(class_1299<? extends StonehideBoar> type, class_1937 level) {
        super(type, level, MobSpec.STONEHIDE_BOAR);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new ChargeGoal(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.8D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected String loopAnimation(boolean moving) {
        return switch (this.getMobState()) {
            case WINDUP -> "windup";
            case CHARGE -> "charge";
            case STUNNED -> "stunned";
            // The default branch covers NORMAL as well as any unlisted state, choosing walk or
            // idle from the moving flag.
            default -> moving ? "walk" : "idle";
        };
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_22256;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_22260;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_22259;
    }

    /**
     * Phases: NORMAL stalks and starts a windup when a victim lines up at range;
     * the windup spools and faces the spot; CHARGE runs a straight line, hitting
     * (and knocking back) its target; hitting a wall stuns it.
     */
    static class ChargeGoal extends class_1352 {
        private final StonehideBoar boar;
        private int timer;
        private int cooldown;
        private int attackCooldown;
        /**
         * Starts as class_243.field_1353 and is replaced only when a windup ends. It is then a
         * horizontal, normalized vector.
         */
        private class_243 dir = class_243.field_1353;

        ChargeGoal(StonehideBoar boar) {
            this.boar = boar;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                    class_1352.class_4134.field_18407));
        }

        @Override
        public boolean method_6264() {
            class_1309 target = this.boar.method_5968();
            // Starting needs only a live target, with no range test. Range decides what happens
            // inside method_6268 instead.
            return target != null && target.method_5805();
        }

        @Override
        public boolean method_6266() {
            // Running continues while the target is live or while the state is not NORMAL. A
            // windup, charge or stun in progress therefore plays out even after the target is
            // lost.
            return this.method_6264() || this.boar.getMobState() != NORMAL;
        }

        @Override
        public void method_6270() {
            // Resetting here means the goal can never stop with the boar left in WINDUP, CHARGE or
            // STUNNED, so loopAnimation falls back to walk or idle.
            this.boar.setMobState(NORMAL);
            this.boar.method_5942().method_6340();
        }

        @Override
        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6268() {
            class_1309 target = this.boar.method_5968();
            // attackCooldown ticks down in every state. The windup cooldown is decremented only in
            // the NORMAL branch when a target exists.
            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            }
            switch (this.boar.getMobState()) {
                case WINDUP -> {
                    // The target may be null here, because continuation allows a non-NORMAL state
                    // without a target.
                    if (target != null) {
                        this.boar.method_5988().method_6226(target, 30.0F, 30.0F);
                    }
                    this.boar.method_5942().method_6340();
                    this.boar.particles(
                            new class_2388(class_2398.field_11217,
                                    class_2246.field_10253.method_9564()),
                            this.boar.method_23317(), this.boar.method_23318() + 0.1D, this.boar.method_23321(),
                            3, 0.3D, 0.05D);
                    if (--this.timer <= 0) {
                        // Without a target, the boar charges along method_5720 instead. The y part
                        // is dropped before normalizing: a target offset of (3, 2, 4) becomes (3,
                        // 0, 4), then (0.6, 0, 0.8).
                        class_243 toward = target != null
                                ? target.method_19538().method_1020(this.boar.method_19538())
                                : this.boar.method_5720();
                        this.dir = new class_243(toward.field_1352, 0.0D, toward.field_1350).method_1029();
                        // Yaw is atan2(z, x) in degrees minus 90. A dir of (0, 0, 1) gives 90 − 90
                        // = 0, and (1, 0, 0) gives 0 − 90 = −90.
                        this.boar.method_36456((float) (Math.atan2(this.dir.field_1350, this.dir.field_1352)
                                * 180.0D / Math.PI) - 90.0F);
                        this.boar.setMobState(CHARGE);
                        this.boar.method_5783(class_3417.field_22257, 1.2F, 0.8F);
                        // The same timer field is reused as the charge's tick budget.
                        this.timer = 30; // must hit something by then
                    }
                }
                case CHARGE -> {
                    // Facing is reapplied on every charge tick and copied to field_6283, so the
                    // body stays aligned with dir whatever else turned it.
                    this.boar.method_36456((float) (Math.atan2(this.dir.field_1350, this.dir.field_1352)
                            * 180.0D / Math.PI) - 90.0F);
                    this.boar.field_6283 = this.boar.method_36454();
                    // Horizontal speed is fixed at 0.55 along dir. The current vertical velocity
                    // is kept, so vertical motion is not overwritten by the charge.
                    this.boar.method_18800(this.dir.field_1352 * 0.55D,
                            this.boar.method_18798().field_1351, this.dir.field_1350 * 0.55D);

                    // Contact uses the boar's box grown by 0.3 and is tested before field_5976. A
                    // tick that has both counts as a hit, not a stun.
                    if (target != null && this.boar.method_5829().method_1014(0.3D)
                            .method_994(target.method_5829())) {
                        this.boar.method_6121(target); // the charge knocks the target back
                        // Knockback is applied whether or not method_6121 reported a hit.
                        target.method_6005(1.2D, -this.dir.field_1352, -this.dir.field_1350);
                        this.endCharge(false);
                    } else if (this.boar.field_5976) {
                        this.boar.method_5783(class_3417.field_14833, 0.7F, 0.6F);
                        this.boar.particles(class_2398.field_11205,
                                this.boar.method_23317() + this.dir.field_1352, this.boar.method_23320(),
                                this.boar.method_23321() + this.dir.field_1350, 12, 0.3D, 0.2D);
                        this.boar.setMobState(STUNNED);
                        this.timer = 40;
                    } else if (--this.timer <= 0) {
                        this.endCharge(false);
                    }
                }
                case STUNNED -> {
                    this.boar.method_5942().method_6340();
                    this.boar.particles(class_2398.field_11205,
                            this.boar.method_23317(), this.boar.method_23320() + 0.4D, this.boar.method_23321(),
                            1, 0.2D, 0.0D);
                    // After 40 stunned ticks, endCharge(true) sets the shorter 30 cooldown.
                    if (--this.timer <= 0) {
                        this.endCharge(true);
                    }
                }
                default -> {
                    // With no target in NORMAL the tick does nothing, and the windup cooldown does
                    // not count down.
                    if (target == null) {
                        return;
                    }
                    if (this.cooldown > 0) {
                        this.cooldown--;
                    }
                    this.boar.method_5988().method_6226(target, 30.0F, 30.0F);
                    double distance = this.boar.method_5858(target);
                    // 12.25 is 3.5 squared. Inside it the boar paths in and melees below 2.2² =
                    // 4.84, every 20 ticks at most. Between 12.25 and 256 (16²), with cooldown 0
                    // and method_6057 true, it starts a windup. For example, at squared distance
                    // 100 with cooldown 0 and sight, it begins winding up.
                    if (distance < 12.25D) {
                        this.boar.method_5942().method_6335(target, 1.0D);
                        if (distance < 2.2D * 2.2D && this.attackCooldown <= 0) {
                            this.boar.method_6104(class_1268.field_5808);
                            this.boar.method_6121(target);
                            this.attackCooldown = 20;
                        }
                    } else if (this.cooldown <= 0 && distance < 256.0D && this.boar.method_6057(target)) {
                        this.boar.setMobState(WINDUP);
                        this.boar.method_5783(class_3417.field_22256, 1.0F, 0.6F);
                        // The timer is decremented before it is compared, so the charge begins on
                        // the 20th windup tick.
                        this.timer = 20;
                    } else {
                        this.boar.method_5942().method_6335(target, 1.0D);
                    }
                }
            }
        }

        private void endCharge(boolean stunned) {
            this.boar.setMobState(NORMAL);
            // A contact hit or a timeout gives 50; a stun gives 30.
            this.cooldown = stunned ? 30 : 50;
        }
    }
}
