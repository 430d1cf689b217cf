/*
 * Base for bosses. Each tick it derives a phase from the health ratio, calls onPhaseChange
 * whenever the phase rises, and copies the ratio to a boss bar. Players are added to the bar and
 * removed from it alongside the superclass tracking calls, and name changes are copied to the bar
 * title. The phase is saved under BossPhase and reloaded with a floor of 1. Two box queries
 * collect players or living targets around the boss for subclass attacks.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import java.util.List;

import net.minecraft.class_1259;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3222;

/**
 * Base for bosses. Adds a phase scaffold (health thresholds with an onPhaseChange hook) and a
 * boss bar for the players tracking it. Bosses never despawn and don't travel through portals.
 * Subclasses shape the fight.
 */
public abstract class BossMonster extends AscendantMonster {
    protected final class_3213 bossEvent;
    /**
     * Starts at 1 and only rises during play; loading may set any saved value of 1 or more.
     */
    private int phase = 1;

    protected BossMonster(class_1299<? extends BossMonster> type, class_1937 level, MobSpec spec,
                          class_1259.class_1260 color) {
        super(type, level, spec);
        this.bossEvent = new class_3213(method_5476(), color, class_1259.class_1261.field_5795);
        this.bossEvent.method_5406(false);
        this.method_5971(); // never despawns
    }

    public int phase() { return phase; }

    /** Health thresholds (fraction remaining) entering phases 2..n+1. Default: one at 50%. */
    protected float[] phaseThresholds() { return new float[]{0.5f}; }

    protected void onPhaseChange(int newPhase) { }

    @Override
    protected void method_5958() {
        super.method_5958();
        // Fraction of health left, from method_6032 over method_6063.
        float ratio = this.method_6032() / this.method_6063();
        float[] thresholds = phaseThresholds();
        int target = 1;
        // Later thresholds overwrite earlier ones, so they must be in descending order. With {0.5,
        // 0.2}, 40% health gives phase 2 and 15% gives 3, whereas {0.2, 0.5} would give 3 at 40%.
        for (int i = 0; i < thresholds.length; i++) if (ratio <= thresholds[i]) target = i + 2;
        // Phases can be skipped: with {0.5, 0.2}, a drop from 60% to 10% goes straight from 1 to
        // 3, and onPhaseChange is called once with 3. Healing never lowers the phase.
        if (target > phase) {
            phase = target;
            onPhaseChange(phase);
        }
        this.bossEvent.method_5408(ratio);
    }

    @Override
    public void method_5665(class_2561 name) {
        super.method_5665(name);
        this.bossEvent.method_5413(method_5476());
    }

    @Override public void method_5837(class_3222 player) { super.method_5837(player); bossEvent.method_14088(player); }
    @Override public void method_5742(class_3222 player) { super.method_5742(player); bossEvent.method_14089(player); }

    @Override public boolean method_5974(double distance) { return false; }
    @Override public boolean method_61113(class_1937 from, class_1937 to) { return false; }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10569("BossPhase", phase);
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // A missing BossPhase reads as 0 and is raised to 1.
        phase = Math.max(1, tag.method_10550("BossPhase"));
        // After loading, the bar title is refreshed from the name when method_16914 is true.
        if (method_16914()) this.bossEvent.method_5413(method_5476());
    }

    protected List<class_1657> playersAround(double radius) {
        // The box grows by radius horizontally and by radius/2 + 2 vertically, so radius 10 grows
        // it by 10, 7 and 10.
        class_238 box = method_5829().method_1009(radius, radius / 2 + 2, radius);
        return this.method_37908().method_8390(class_1657.class, box,
                p -> class_1301.field_6156.test(p) && p.method_5805());
    }

    protected List<class_1309> victimsAround(double x, double y, double z, double radius, double height) {
        class_238 box = new class_238(x - radius, y - height, z - radius, x + radius, y + height, z + radius);
        // Keeps living entities that are not AscendantMonsters and pass class_1301.field_6156. Of
        // those, only players or the boss's current target are kept.
        return this.method_37908().method_8390(class_1309.class, box, e -> e.method_5805()
                && !(e instanceof AscendantMonster)
                && class_1301.field_6156.test(e)
                && (e instanceof class_1657 || e == method_5968()));
    }
}
