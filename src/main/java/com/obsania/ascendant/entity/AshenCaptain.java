/*
 * A boss that guards its front. A direct class_1676 hit passing isInFront(from, 70) is cancelled.
 * A melee hit by a living attacker is cut to 30% and answered with a counter thrust at most once
 * every 30 ticks, and a frontal hit by an attacker holding a class_1743 in the main hand drops the
 * guard for 60 ticks. Damage handling and the per-tick update share the tick counter field_6012
 * and the two timers. Entering phase 2 summons two AshenKnight allies aimed at the captain's
 * target. From then on its landed hits also call method_5639 and particles trail the blade.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobLevels;
import com.obsania.ascendant.core.MobSpec;
import com.obsania.ascendant.registry.ModEntities;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1743;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;

public class AshenCaptain extends BossMonster {
    /**
     * Value of field_6012 at which the guard returns; starting at 0 means the guard is up from the
     * first tick.
     */
    private int guardBrokenUntil;
    /**
     * Ticks left before another counter thrust; set to 30 when one fires and reduced by one in
     * each method_5958 call.
     */
    private int counterCooldown;

    public AshenCaptain(class_1299<? extends AshenCaptain> type, class_1937 level) {
        super(type, level, MobSpec.ASHEN_CAPTAIN, class_1259.class_1260.field_5784);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    private boolean guardUp() {
        // An axe hit at tick 500 stores 560, so the guard is down for ticks 500 to 559 and up
        // again at 560.
        return this.field_6012 >= this.guardBrokenUntil;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Guard logic runs only when the level's field_9236 flag is false and the guard is up;
        // otherwise the hit goes straight to the superclass unchanged.
        if (!this.method_37908().field_9236 && guardUp()) {
            class_243 from = source.method_5510();
            class_1297 direct = source.method_5526();
            // A null source position skips all blocking, so positionless damage always lands in
            // full.
            if (from != null && isInFront(from, 70)) {
                if (direct instanceof class_1676) {
                    this.method_5783(class_3417.field_15150, 1f, 0.8f);
                    playAction("block_hit");
                    // Returning here, before the superclass call, means the blocked projectile
                    // removes no health.
                    return false;
                }
                // The direct entity must also be the method_5529 result, so a hit carried by some
                // other entity is not treated as melee and passes unreduced.
                if (direct instanceof class_1309 attacker && direct == source.method_5529()) {
                    // The axe check reads only the attacker's main-hand item, and on this path
                    // amount is not reduced, so the breaking hit lands in full.
                    if (attacker.method_6047().method_7909() instanceof class_1743) {
                        this.guardBrokenUntil = this.field_6012 + 60; // an axe breaks the guard for 3s
                        this.method_5783(class_3417.field_15239, 1f, 0.7f);
                        playAction("stagger");
                    } else {
                        // Blocked melee keeps 30%: a 10-point hit becomes 3.
                        amount *= 0.3f;
                        this.method_5783(class_3417.field_15150, 1f, 0.8f);
                        // The counter deals 80% of attackDamage() and calls method_6005 with
                        // strength 0.6 and the captain-minus-attacker x and z offsets; it fires at
                        // most once per 30 ticks.
                        if (counterCooldown <= 0) {
                            this.counterCooldown = 30;
                            playAction("thrust");
                            attacker.method_5643(method_48923().method_48812(this), attackDamage() * 0.8f);
                            attacker.method_6005(0.6, this.method_23317() - attacker.method_23317(), this.method_23321() - attacker.method_23321());
                        }
                    }
                }
            }
        }
        // Both the axe path and the reduced-melee path end here with their final amount.
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Decremented every tick, so a counter set to 30 reaches 0 after 30 ticks.
        if (counterCooldown > 0) counterCooldown--;
        // From phase 2 on, particles trail along the blade
        if (phase() >= 2 && this.method_37908() instanceof class_3218 server && this.field_6012 % 3 == 0) {
            // On every third tick, the look vector from field_6283 is turned by -90 degrees to
            // give a sideways axis. The particle point is then 0.45 along that axis, 0.6 forward
            // and 1.0 up from the captain's position.
            class_243 look = class_243.method_1030(0, this.field_6283);
            class_243 side = look.method_1024((float) Math.toRadians(-90));
            class_243 particlePos = this.method_19538().method_1019(side.method_1021(0.45)).method_1019(look.method_1021(0.6)).method_1031(0, 1.0, 0);
            server.method_14199(class_2398.field_11240, particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 2, 0.05, 0.2, 0.05, 0.01);
        }
    }

    @Override
    protected void onPhaseChange(int newPhase) {
        // Only the change into phase 2 summons. The default thresholds have a single entry and
        // BossMonster only ever raises the phase, so during play this runs once.
        if (newPhase == 2 && this.method_37908() instanceof class_3218 server) {
            playAction("summon");
            this.method_5783(class_3417.field_17266.comp_349(), 2.0f, 1.2f);
            for (int i = 0; i < 2; i++) {
                AshenKnight knight = ModEntities.ASHEN_KNIGHT.method_5883(server);
                if (knight != null) {
                    // The angles are i times pi plus a random offset, so the two knights land on
                    // roughly opposite sides, 2.5 blocks out, at the captain's height.
                    double angle = Math.PI * i + field_5974.method_43058();
                    knight.method_5808(this.method_23317() + Math.cos(angle) * 2.5, this.method_23318(), this.method_23321() + Math.sin(angle) * 2.5, this.method_36454(), 0);
                    knight.method_5943(server, server.method_8404(knight.method_24515()),
                            class_3730.field_16471, null);
                    // Summoned knights are tier level 26 to 28, stored ×3: level 78 to 84.
                    knight.applyLevel((26 + field_5974.method_43048(3)) * MobLevels.LEVEL_SCALE);
                    // Each knight takes the captain's current target and gets method_5971, the
                    // call BossMonster marks as never despawning, before it is added with
                    // method_8649.
                    knight.method_5980(this.method_5968());
                    knight.method_5971();
                    server.method_8649(knight);
                    server.method_14199(class_2398.field_11237, knight.method_23317(), knight.method_23318() + 1, knight.method_23321(), 20, 0.4, 0.6, 0.4, 0.02);
                }
            }
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The animation plays on every attempt, whether or not the hit lands.
        playAction("attack");
        boolean hit = super.method_6121(target);
        // From phase 2, a landed hit also calls method_5639(4.0f), the same call CinderHound's
        // bite makes.
        if (hit && phase() >= 2) target.method_5639(4.0f);
        return hit;
    }

    @Override
    protected String loopAnimation(boolean moving) { return moving ? "walk" : "idle"; }

    /**
     * Lists every name passed to playAction in this class.
     */
    @Override
    protected String[] actionAnimations() { return new String[]{"attack", "thrust", "stagger", "block_hit", "summon"}; }

    @Override protected class_3414 method_5994() { return class_3417.field_14976; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_21866.comp_349(); }
    @Override protected class_3414 method_6002() { return class_3417.field_15049; }
    @Override public float method_6017() { return 0.6f; }
}
