/*
 * Drives a three-phase boss whose update method counts down separate cooldowns for sword lines,
 * clone summoning and a rift collapse; each is gated by phase() and needs a target from
 * method_5968. castSwords queues Line records that tickLines draws and then resolves into damage.
 * startCollapse picks safe zones that tickCollapse marks with particles before striking every
 * victim outside them. The lines list, safeZones, collapseCenter and collapseTimer are the state
 * shared between the starting and ticking methods, and onPhaseChange resets the matching cooldown
 * when a phase begins.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;
import com.obsania.ascendant.registry.ModEntities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;

/**
 * HOLLOW SOVEREIGN — boss.
 *
 * Phase 1: melee + swords
 * Phase 2: + clones (cast animation)
 * Phase 3: + telegraphed rift collapse with safe zones
 */
public class HollowSovereign extends BossMonster {

    /**
     * Pending sword strikes; castSwords adds them and tickLines removes each one once its timer
     * runs out.
     */
    private final List<Line> lines = new ArrayList<>();
    /**
     * Three points rebuilt by startCollapse and read by tickCollapse, both for the marker rings
     * and for sparing victims.
     */
    private final List<class_243> safeZones = new ArrayList<>();
    /**
     * Counts down once per method_5958 call while a target exists; the starting 80 delays the
     * first cast, and later resets are 120, or 90 in phase 3.
     */
    private int swordCooldown = 80;
    private int cloneCooldown = 0;
    /**
     * Delay before a collapse; onPhaseChange cuts it to 20 when phase 3 begins, and each finished
     * collapse sets it to 200.
     */
    private int collapseCooldown = 100;
    /**
     * -1 means no collapse is pending; startCollapse sets 50, and tickCollapse counts it down,
     * strikes at 0 and resets it to -1.
     */
    private int collapseTimer = -1;
    private class_243 collapseCenter = class_243.field_1353;

    public HollowSovereign(class_1299<? extends HollowSovereign> type, class_1937 level) {
        super(type, level, MobSpec.HOLLOW_SOVEREIGN, class_1259.class_1260.field_5783);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected float[] phaseThresholds() {
        return new float[]{0.60F, 0.25F};
    }

    @Override
    protected void onPhaseChange(int newPhase) {
        // Zeroing cloneCooldown makes the next method_5958 call with a target decrement it to -1
        // and summon at once.
        if (newPhase == 2) {
            this.cloneCooldown = 0; // summon clones immediately
            this.method_5783(class_3417.field_14941, 2.0F, 0.6F);
        } else if (newPhase == 3) {
            playAction("collapse");
            this.method_5783(class_3417.field_14792, 1.5F, 1.4F);
            // 20 instead of the starting 100, so the first collapse begins soon after phase 3
            // starts.
            this.collapseCooldown = 20;
        }
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Attacks and their resolution need the server level; on any other level only the
        // superclass update runs.
        if (!(this.method_37908() instanceof class_3218 server)) return;
        class_1309 t = method_5968();
        // Cooldowns only count down while a target exists, but pending lines and a running
        // collapse still resolve below after the target is lost.
        if (t != null) {
            if (--swordCooldown <= 0) {
                castSwords(t);
                swordCooldown = phase() >= 3 ? 90 : 120;
            }
            // In phase 1 the && short-circuits, so cloneCooldown is not decremented until phase 2.
            if (phase() >= 2 && --cloneCooldown <= 0) {
                spawnClones(server, t);
                cloneCooldown = 600;
            }
            // Checking collapseTimer < 0 first freezes the cooldown while a collapse is pending,
            // so only one runs at a time.
            if (phase() >= 3 && collapseTimer < 0 && --collapseCooldown <= 0) {
                startCollapse(server);
            }
        }
        tickLines(server);
        tickCollapse(server);
    }

    private void castSwords(class_1309 t) {
        playAction("cast");
        this.method_5783(class_3417.field_14858, 2.0F, 0.7F);
        class_243 base = t.method_19538().method_1020(method_19538()).method_18805(1, 0, 1);
        // When the target is almost straight above or below, the flattened offset is near zero and
        // gives no usable direction, so +X is used instead.
        if (base.method_1027() < 1.0E-4) base = new class_243(1, 0, 0);
        base = base.method_1029();
        int count = phase() >= 3 ? 5 : 3;
        for (int i = 0; i < count; i++) {
            float spread = (float) Math.toRadians((i - (count - 1) / 2.0) * 25 + (field_5974.method_43058() - 0.5) * 10);
            class_243 dir = base.method_1024(spread);
            // The start is fixed at cast time, so the boss moving afterward does not move the
            // line; each line is 16 long and resolves after 28 updates.
            lines.add(new Line(new class_243(method_23317(), method_23318(), method_23321()), dir, 16, 28));
        }
    }

    private void tickLines(class_3218 server) {
        Iterator<Line> it = lines.iterator();
        while (it.hasNext()) {
            Line l = it.next();
            l.time--;
            if (l.time > 0) {
                // Draws on every third update, sampling every 0.8 from 1 to length: 20 points for
                // a 16-long line.
                if (l.time % 3 == 0) {
                    for (double s = 1; s <= l.length; s += 0.8) {
                        class_243 p = l.start.method_1019(l.dir.method_1021(s));
                        server.method_14199(class_2398.field_11207, p.field_1352, p.field_1351 + 0.15, p.field_1350, 1, 0.02, 0, 0.02, 0);
                    }
                }
            } else {
                server.method_43128(null, l.start.field_1352, l.start.field_1351, l.start.field_1350,
                        class_3417.field_14896.comp_349(), method_5634(), 1.2F, 1.6F);
                for (double s = 1; s <= l.length; s += 1.0) {
                    class_243 p = l.start.method_1019(l.dir.method_1021(s));
                    server.method_14199(class_2398.field_11208, p.field_1352, p.field_1351 + 1.0, p.field_1350, 4, 0.1, 0.8, 0.1, 0.05);
                    for (class_1309 v : victimsAround(p.field_1352, p.field_1351, p.field_1350, 1.1, 2.5)) {
                        // The hit set stops a victim who stands near several sample points from
                        // being damaged more than once by the same line.
                        if (!l.hit.contains(v.method_5628())) {
                            l.hit.add(v.method_5628());
                            // Each victim takes 60% of attackDamage().
                            v.method_5643(method_48923().method_48815(this, this), attackDamage() * 0.6F);
                        }
                    }
                }
                // Removing through the iterator is required here; removing from the list while
                // looping would throw ConcurrentModificationException.
                it.remove();
            }
        }
    }

    private void spawnClones(class_3218 server, class_1309 t) {
        playAction("clone");
        // Counts clones already in a box grown by 32, and the loop only tops the group up to
        // three: with one alive, slots 1 and 2 are filled, and with three or more none are.
        int alive = method_37908().method_18467(SovereignClone.class, method_5829().method_1014(32)).size();
        for (int i = alive; i < 3; i++) {
            SovereignClone clone = ModEntities.HOLLOW_SOVEREIGN_CLONE.method_5883(server);
            // A null from the factory skips that slot without stopping the rest.
            if (clone == null) continue;
            // Slots sit a third of a turn apart on a radius of 4 around the boss, turned by
            // field_5974.method_43058().
            double a = Math.PI * 2 * i / 3.0 + field_5974.method_43058();
            clone.method_5808(method_23317() + Math.cos(a) * 4, method_23318(), method_23321() + Math.sin(a) * 4,
                    method_36454(), 0);
            clone.method_5943(server, server.method_8404(clone.method_24515()), class_3730.field_16471, null);
            clone.applyLevel(getMobLevel());
            clone.method_5980(t);
            server.method_8649(clone);
            server.method_14199(class_2398.field_23190, clone.method_23317(), clone.method_23318() + 1.5,
                    clone.method_23321(), 30, 0.4, 0.8, 0.4, 0.05);
        }
        // reposition to the back
        class_243 back = method_19538().method_1031((field_5974.method_43058() - 0.5) * 6, 0,
                (field_5974.method_43058() - 0.5) * 6);
        // Moves the boss to a point up to 3 either way on X and Z from where it stood, keeping its
        // height.
        method_6082(back.field_1352, method_23318(), back.field_1350, true);
        server.method_14199(class_2398.field_23190, method_23317(), method_23318() + 1.5, method_23321(),
                30, 0.4, 0.8, 0.4, 0.05);
    }

    private void startCollapse(class_3218 server) {
        // The centre is taken once, so the strike lands where the boss stood at the start even if
        // it moves during the countdown.
        collapseCenter = method_19538();
        safeZones.clear();
        for (int i = 0; i < 3; i++) {
            double a = Math.PI * 2 * i / 3.0 + field_5974.method_43058();
            // Each zone lies 4 to 9 from the centre; clearing the list first keeps zones from an
            // earlier collapse from lingering.
            double r = 4 + field_5974.method_43058() * 5;
            safeZones.add(collapseCenter.method_1031(Math.cos(a) * r, 0, Math.sin(a) * r));
        }
        collapseTimer = 50; // telegraph time
        playAction("collapse");
        this.method_5783(class_3417.field_14981, 1.0F, 1.6F);
    }

    private void tickCollapse(class_3218 server) {
        if (collapseTimer < 0) return;
        collapseTimer--;
        // From 50, the marking runs while the timer reads 49 down to 1 and draws on every fourth
        // value; the update that reaches 0 strikes.
        if (collapseTimer > 0) {
            if (collapseTimer % 4 == 0) {
                // telegraph: safe zones + rising rim
                for (class_243 z : safeZones) {
                    // Twelve particles on a ring of radius 2.2 mark each zone.
                    for (int i = 0; i < 12; i++) {
                        double a = Math.PI * 2 * i / 12.0;
                        server.method_14199(class_2398.field_11207, z.field_1352 + Math.cos(a) * 2.2, z.field_1351 + 0.2,
                                z.field_1350 + Math.sin(a) * 2.2, 1, 0, 0.05, 0, 0);
                    }
                }
                server.method_14199(class_2398.field_11214, collapseCenter.field_1352, collapseCenter.field_1351 + 0.2,
                        collapseCenter.field_1350, 60, 8, 0.1, 8, 0.2);
            }
            return;
        }
        // collapse
        server.method_43128(null, collapseCenter.field_1352, collapseCenter.field_1351, collapseCenter.field_1350,
                class_3417.field_15152.comp_349(), method_5634(), 2.0F, 0.5F);
        server.method_14199(class_2398.field_23190, collapseCenter.field_1352, collapseCenter.field_1351 + 0.5,
                collapseCenter.field_1350, 200, 9, 0.3, 9, 0.1);
        for (class_1309 v : victimsAround(collapseCenter.field_1352, collapseCenter.field_1351, collapseCenter.field_1350, 14, 4)) {
            boolean safe = false;
            for (class_243 z : safeZones) {
                // Using the victim's own height for the zone point makes the test horizontal only;
                // being within 6.25 of any zone spares the victim.
                if (v.method_5649(z.field_1352, v.method_23318(), z.field_1350) <= 6.25) { safe = true; }
            }
            if (!safe) {
                // Unprotected victims take 75% of attackDamage() and have 0.7 added to their
                // upward velocity.
                v.method_5643(method_48923().method_48815(this, this), attackDamage() * 0.75F);
                v.method_18799(v.method_18798().method_1031(0, 0.7, 0));
                v.field_6037 = true;
            }
        }
        // Back to -1, so method_5958 starts counting down the new 200 cooldown.
        collapseTimer = -1;
        collapseCooldown = 200;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        playAction("attack");
        return super.method_6121(target);
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (method_37908() instanceof class_3218) {
            // Clones are searched in a box grown by 48, wider than the 32 used when counting them.
            for (SovereignClone c : method_37908().method_18467(SovereignClone.class, method_5829().method_1014(48))) {
                c.method_31472();
            }
        }
    }

    @Override public boolean method_5740() { return false; }

    /**
     * These are exactly the names this class passes to playAction.
     */
    @Override protected String[] actionAnimations() { return new String[]{"cast", "clone", "collapse", "attack"}; }
    @Override protected class_3414 method_5994() { return class_3417.field_14644; }
    @Override protected class_3414 method_6011(class_1282 s) { return class_3417.field_15223; }
    @Override protected class_3414 method_6002() { return class_3417.field_15136; }
    @Override public float method_6017() { return 0.5F; }

    /**
     * One sword strike: start and dir fix the line, time counts updates until it resolves, and hit
     * holds the IDs it has already damaged.
     */
    private static final class Line {
        final class_243 start, dir; final double length; int time; final Set<Integer> hit = new HashSet<>();
        Line(class_243 s, class_243 d, double len, int t) { start = s; dir = d; length = len; time = t; }
    }
}
