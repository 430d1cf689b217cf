/*
 * Defines a boss with three threads of behaviour: SoulBoltGoal at priority 2 keeps range and fires
 * SOUL bolts, a timed summon adds HollowWisp entities, and from phase 2 on it repeatedly applies
 * class_1294.field_38092 to players within 28. method_5958 runs the summon countdown only while a
 * target exists and pulses the effect whenever field_6012 is a multiple of 40. onPhaseChange, on
 * entering phase 2, sets mob state DARK and gives an immediate, longer 100 pulse. On the server, a
 * lantern particle appears beside it every fourth field_6012.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;
import com.obsania.ascendant.registry.ModEntities;

import java.util.EnumSet;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;

/**
 * The Gravewarden.
 * Summons wisp adds, casts soul bolts, and from its second phase shrouds nearby players in darkness.
 */
public class Gravewarden extends BossMonster {
    /**
     * Mob state value passed to setMobState when phase 2 starts.
     */
    public static final int DARK = 1;
    /**
     * The first summon comes after 100 counted calls with a target; later ones follow every 500.
     */
    private int summonCooldown = 100;

    public Gravewarden(class_1299<? extends Gravewarden> type, class_1937 level) {
        super(type, level, MobSpec.GRAVEWARDEN, class_1259.class_1260.field_5780);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new SoulBoltGoal(this));
        this.field_6201.method_6277(3, new class_1366(this, 0.9, true));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 16f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        class_1309 t = method_5968();

        if (t != null && --summonCooldown <= 0) {
            summonWisps();
            // The countdown is reset to 500 even when summonWisps returns early because six wisps
            // are present or the level is not a class_3218, so the next attempt waits the full
            // interval.
            summonCooldown = 500;
        }
        // phase 2+: periodic darkness on nearby players
        if (phase() >= 2 && field_6012 % 40 == 0) {
            for (class_1657 p : playersAround(28)) {
                // Each pulse lasts 80 and pulses come every 40, so the effect overlaps for players
                // who stay in range.
                p.method_37222(new class_1293(class_1294.field_38092, 80, 0, false, false), this);
            }
        }
        if (this.method_37908() instanceof class_3218 server && field_6012 % 4 == 0) {
            // Builds a forward vector from field_6283 and turns it -90 degrees for a side vector;
            // the particle sits 0.55 to the side, 0.3 forward and 0.25 up from the position.
            class_243 look = class_243.method_1030(0, this.field_6283);
            class_243 side = look.method_1024((float) Math.toRadians(-90));
            class_243 lantern = this.method_19538().method_1019(side.method_1021(0.55)).method_1019(look.method_1021(0.3)).method_1031(0, 0.25, 0);
            server.method_14199(class_2398.field_22246,
                    lantern.field_1352, lantern.field_1351, lantern.field_1350, 1, 0.08, 0.08, 0.08, 0.005);
        }
    }

    private void summonWisps() {
        if (!(this.method_37908() instanceof class_3218 server)) return;
        // Counts HollowWisp inside its bounding box grown by 24. Six or more stop the summon, but
        // with five present three more are still added, giving eight.
        int alive = this.method_37908().method_18467(HollowWisp.class,
                this.method_5829().method_1014(24)).size();
        if (alive >= 6) return;
        playAction("summon");
        this.method_5783(class_3417.field_15193, 1.5f, 0.8f);
        for (int i = 0; i < 3; i++) {
            // A null from method_5883 skips that slot, so fewer than three may appear.
            HollowWisp wisp = ModEntities.HOLLOW_WISP.method_5883(server);
            if (wisp == null) continue;
            // Spaced at 0°, 120° and 240° on a radius-2 circle, two above the boss.
            double a = Math.PI * 2 * i / 3.0;
            wisp.method_5808(this.method_23317() + Math.cos(a) * 2, this.method_23318() + 2, this.method_23321() + Math.sin(a) * 2, 0, 0);
            // method_5943 and method_5980 with the boss's current target are applied before
            // method_8649 adds the wisp to the level.
            wisp.method_5943(server, server.method_8404(wisp.method_24515()),
                    class_3730.field_16471, null);
            wisp.method_5980(method_5968());
            server.method_8649(wisp);
            server.method_14199(class_2398.field_23114, wisp.method_23317(), wisp.method_23318() + 0.5, wisp.method_23321(),
                    12, 0.3, 0.3, 0.3, 0.02);
        }
    }

    @Override
    protected void onPhaseChange(int newPhase) {
        // Only the change into phase 2 does anything here; phase 1 behaviour is unaffected.
        if (newPhase == 2) {
            setMobState(DARK);
            this.method_5783(class_3417.field_38067, 2.0f, 1.2f);
            for (class_1657 p : playersAround(28))
                p.method_37222(new class_1293(class_1294.field_38092, 100, 0, false, false), this);
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // playAction runs before delegating, so "cast" plays even when the super call returns
        // false.
        playAction("cast");
        return super.method_6121(target);
    }

    @Override protected String[] actionAnimations() { return new String[] {"cast", "summon"}; }
    @Override protected class_3414 method_5994() { return class_3417.field_23060.comp_349(); }
    @Override protected class_3414 method_6011(class_1282 s) { return class_3417.field_15027; }
    @Override protected class_3414 method_6002() { return class_3417.field_15122; }
    @Override public float method_6017() { return 0.5f; }

    /**
     * Ranged goal: method_6264 holds only while the target is alive and method_5858 is above 16.
     * Each call it faces the target, moves toward it while method_5739 is over 12 and stops
     * otherwise, and fires when the cooldown allows.
     */
    static class SoulBoltGoal extends class_1352 {
        private final Gravewarden boss;
        /**
         * Starts at 30 and is not reset when the goal stops, so a leftover count carries into the
         * next run. It resets to 40 after each bolt, or 30 from phase 2.
         */
        private int cooldown = 30;

        SoulBoltGoal(Gravewarden boss) {
            this.boss = boss;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1309 t = boss.method_5968();
            return t != null && t.method_5805() && boss.method_5858(t) > 16;
        }

        @Override
        public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            class_1309 t = boss.method_5968();
            if (t == null) return;
            boss.method_5988().method_6226(t, 30, 30);
            double d = boss.method_5739(t);
            if (d > 12) boss.method_5942().method_6335(t, 1.0);
            else boss.method_5942().method_6340();
            // The decrement comes before the && so the count keeps running while method_6057
            // fails; once it reaches 0 or below, the bolt fires on the first call with sight.
            if (--cooldown <= 0 && boss.method_6057(t)) {
                boss.playAction("cast");
                boss.method_5783(class_3417.field_23060.comp_349(), 2.0f, 0.6f);
                MagicBolt.shoot(boss, t, MagicBolt.Kind.SOUL,
                        boss.attackDamage() * 0.7f, 0.9f, 1.0f);
                // Bolt damage is 0.7 of attackDamage(), and the 0.9 and 1.0 go to MagicBolt.shoot.
                cooldown = boss.phase() >= 2 ? 30 : 40;
            }
        }
    }
}
