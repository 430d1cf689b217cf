/*
 * Implements a boss that keeps two lists of pending area attacks, expanding rings and delayed
 * meteors, and advances them on every server-side call of method_5958. While a target exists,
 * cooldowns add new entries: a ring at its own feet, and from phase 2 on, three meteors around
 * each player within 24. tickRings and tickMeteors then run whether or not a target exists, so
 * attacks already queued still resolve after the target is lost, and each removes entries once
 * finished. onPhaseChange adds a one-time speed modifier at phase 3, and method_6121 applies
 * method_5639 on hits that land.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.core.MobSpec;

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
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;

/**
 * The Ember Tyrant — a cinder colossus.
 *
 * Signature attacks:
 *  - Emberquake: expanding fire rings erupt from stomps (delayed triggers)
 *  - Falling Star: telegraphed meteors drop on marked ground
 * Phases at 66% and 30% HP unlock meteors, then speed up attacks and trigger Tyrant's Fury.
 */
public class EmberTyrant extends BossMonster {
    /**
     * Changed only inside method_5958 after the class_3218 check; the tick methods remove finished
     * entries through their iterators.
     */
    private final List<Ring> rings = new ArrayList<>();
    private final List<Meteor> meteors = new ArrayList<>();
    /**
     * First stomp after 80 counted calls with a target; afterwards every 160, or every 110 from
     * phase 3.
     */
    private int ringCooldown = 80;
    /**
     * Only decremented once phase() is 2 or more, so the first volley comes 120 calls into phase
     * 2; afterwards every 200, or every 140 from phase 3.
     */
    private int meteorCooldown = 120;

    public EmberTyrant(class_1299<? extends EmberTyrant> type, class_1937 level) {
        super(type, level, MobSpec.EMBER_TYRANT, class_1259.class_1260.field_5782);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 16f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected float[] phaseThresholds() { return new float[] {0.66f, 0.30f}; }

    @Override
    protected void onPhaseChange(int newPhase) {
        // Only phase 3 reacts. The method_6199 lookup by the fury id stops the same modifier from
        // being added twice if phase 3 is entered again.
        if (newPhase == 3) {
            playAction("fury");
            this.method_5783(class_3417.field_14733, 2.5f, 0.6f);
            class_1324 speed = this.method_5996(class_5134.field_23719);
            if (speed != null && speed.method_6199(Ascendant.id("fury")) == null) {
                speed.method_26837(new class_1322(Ascendant.id("fury"), 0.2,
                        class_1322.class_1323.field_6330));
            }
        }
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Rings, meteors and particles all go through the class_3218, so on any other side the
        // override stops right after super.
        if (!(this.method_37908() instanceof class_3218 server)) return;
        class_1309 t = method_5968();
        if (t != null) {
            if (--ringCooldown <= 0) {
                playAction("stomp");
                // A delay of -12 makes the ring wait 12 calls as a telegraph before it starts to
                // expand.
                rings.add(new Ring(method_23317(), method_23318(), method_23321(), -12));
                ringCooldown = phase() >= 3 ? 110 : 160;
            }
            // The phase test comes first in the &&, so meteorCooldown is not decremented at all
            // before phase 2.
            if (phase() >= 2 && --meteorCooldown <= 0) {
                playAction("meteor");
                this.method_5783(class_3417.field_14970, 2.0f, 0.5f);
                // Each player within 24 gets three meteors scattered in an 8-by-8 square around
                // them, each striking after 20 to 29 calls, so more players means more meteors.
                for (class_1657 p : playersAround(24)) {
                    for (int i = 0; i < 3; i++) {
                        double x = p.method_23317() + (field_5974.method_43058() - 0.5) * 8;
                        double z = p.method_23321() + (field_5974.method_43058() - 0.5) * 8;
                        meteors.add(new Meteor(x, groundY(server, x, z, p.method_23318()), z, 20 + field_5974.method_43048(10)));
                    }
                }
                meteorCooldown = phase() >= 3 ? 140 : 200;
            }
        }

        // These run even without a target, so queued rings and meteors finish.
        tickRings(server);
        tickMeteors(server);

        // One ambient particle every fifth field_6012 value, at 70% of method_17682 above the
        // feet.
        if (this.field_6012 % 5 == 0) {
            server.method_14199(class_2398.field_11239, this.method_23317(), this.method_23318() + this.method_17682() * 0.7,
                    this.method_23321(), 1, 0.5, 0.3, 0.5, 0.0);
        }
    }

    /**
     * Walks down from three above near for at most ten steps and returns the y just above the
     * first block that fails method_26215. Example: with near 64 it starts at 67; if 66, 65 and 64
     * pass and 63 fails, it returns 64. If all ten pass, it falls back to near.
     */
    private static double groundY(class_3218 server, double x, double z, double near) {
        class_2338 pos = class_2338.method_49637(x, near + 3, z);
        for (int i = 0; i < 10; i++) {
            if (!server.method_8320(pos.method_10074()).method_26215()) return pos.method_10264();
            pos = pos.method_10074();
        }
        return near;
    }

    /** Expanding fire ring with radius-based damage. */
    private void tickRings(class_3218 server) {
        Iterator<Ring> it = rings.iterator();
        while (it.hasNext()) {
            Ring r = it.next();
            // A negative delay counts up toward 0 and the ring does nothing but telegraph.
            // Starting from -12 the bursts fall on -8, -4 and 0 (Java's % gives 0 for these), and
            // expansion begins on the next call.
            if (r.delay < 0) { r.delay++; if (r.delay % 4 == 0)
                server.method_14199(class_2398.field_11251, r.x, r.y + 0.1, r.z, 10, 1.5, 0, 1.5, 0.01); continue; }
            // Grows by 0.45 per call from 1.0, so the ring exceeds 14 on its 29th growth (1 + 29 ×
            // 0.45 = 14.05) and is removed after damaging at that radius. The particle count
            // scales with the radius, about 10 per unit, up to 140.
            r.radius += 0.45;
            int points = (int) (r.radius * 10);
            for (int i = 0; i < points; i++) {
                double a = Math.PI * 2 * i / points;
                server.method_14199(class_2398.field_11240, r.x + Math.cos(a) * r.radius, r.y + 0.15,
                        r.z + Math.sin(a) * r.radius, 1, 0, 0.05, 0, 0);
            }
            // Candidates come from a search of radius + 1; only those whose horizontal distance is
            // within 0.7 of the edge and who pass method_24828 are hurt, so the ring is a moving
            // band, not a disk. r.hit holds method_5628 values, so each entity is hurt at most
            // once per ring, for half of attackDamage().
            for (class_1309 v : victimsAround(r.x, r.y, r.z, r.radius + 1, 2)) {
                double d = Math.sqrt(v.method_5649(r.x, v.method_23318(), r.z));
                if (Math.abs(d - r.radius) < 0.7 && v.method_24828() && !r.hit.contains(v.method_5628())) {
                    r.hit.add(v.method_5628());
                    v.method_5643(method_48923().method_48812(this), attackDamage() * 0.5f);
                    v.method_5639(3.0f);
                }
            }
            if (r.radius > 14) it.remove();
        }
    }

    /**
     * Each meteor counts down once per call. While time stays positive, it draws an eight-point
     * marker of radius 1.6 plus a particle column at height time × 0.9 that sinks toward the mark;
     * for a start of 20, the first call shows it at 17.1. At zero it bursts, damages and is
     * removed in the same call.
     */
    private void tickMeteors(class_3218 server) {
        Iterator<Meteor> it = meteors.iterator();
        while (it.hasNext()) {
            Meteor m = it.next();
            m.time--;
            if (m.time > 0) {
                for (int i = 0; i < 8; i++) {
                    double a = Math.PI * 2 * i / 8.0;
                    server.method_14199(class_2398.field_11237, m.x + Math.cos(a) * 1.6, m.y + 0.1,
                            m.z + Math.sin(a) * 1.6, 1, 0, 0, 0, 0);
                }
                double h = m.time * 0.9;
                server.method_14199(class_2398.field_11240, m.x, m.y + h, m.z, 4, 0.2, 0.2, 0.2, 0.01);
                continue;
            }
            server.method_14199(class_2398.field_11236, m.x, m.y + 0.5, m.z, 2, 0.5, 0.2, 0.5, 0);
            server.method_14199(class_2398.field_11239, m.x, m.y + 0.5, m.z, 10, 0.6, 0.2, 0.6, 0);
            server.method_43128(null, m.x, m.y, m.z, class_3417.field_15152.comp_349(), this.method_5634(), 1.2f, 0.8f);
            for (class_1309 v : victimsAround(m.x, m.y, m.z, 2.2, 2)) {
                // The method_5649 result is compared with 2.2 × 2.2, treating it as a squared
                // horizontal distance, so the blast is a true circle inside the search box. Damage
                // is 0.6 of attackDamage().
                if (v.method_5649(m.x, v.method_23318(), m.z) <= 2.2 * 2.2) {
                    v.method_5643(method_48923().method_48819(this, this), attackDamage() * 0.6f);
                    v.method_5639(4.0f);
                }
            }
            it.remove();
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        playAction("attack");
        // method_5639 is applied only when the super call reports a hit.
        boolean hit = super.method_6121(target);
        if (hit) target.method_5639(5.0f);
        return hit;
    }

    @Override protected String[] actionAnimations() { return new String[] {"stomp", "meteor", "fury", "attack"}; }
    @Override protected class_3414 method_5994() { return class_3417.field_14991; }
    @Override protected class_3414 method_6011(class_1282 s) { return class_3417.field_15007; }
    @Override protected class_3414 method_6002() { return class_3417.field_15146; }
    @Override public float method_6017() { return 0.5f; }

    /**
     * radius starts at 1.0 and only grows after delay reaches 0. hit records the method_5628 of
     * each entity this ring has already damaged.
     */
    private static final class Ring {
        final double x, y, z;
        double radius = 1.0;
        int delay;
        final Set<Integer> hit = new HashSet<>();
        Ring(double x, double y, double z, int delay) { this.x = x; this.y = y; this.z = z; this.delay = delay; }
    }

    /**
     * time is the number of calls left before impact; the constructor gets 20 to 29.
     */
    private static final class Meteor {
        final double x, y, z;
        int time;
        Meteor(double x, double y, double z, int time) { this.x = x; this.y = y; this.z = z; this.time = time; }
    }
}
