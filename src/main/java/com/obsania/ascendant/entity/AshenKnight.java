/*
 * A shielded melee mob that resets its mob state every tick. It switches to BLOCKING when its
 * target is more than 5 blocks away and holds a class_1753 or class_1764 in either hand, and
 * loopAnimation then shows the block loop. Frontal damage while the guard is up follows the class
 * note, with an axe break lasting 100 ticks. Subclasses can tune blocked melee through
 * blockedMeleeFactor and onFrontalMeleeBlocked, and can pass their own MobSpec through the
 * protected constructor.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Shielded melee knight. Raises its guard against a distant target holding a bow or crossbow.
 * Frontal projectiles are blocked outright, frontal melee is partly blocked, and a frontal
 * axe hit breaks the guard for a while.
 */
public class AshenKnight extends AscendantMonster {
    /**
     * Values passed to setMobState; loopAnimation turns BLOCKING into the block loop.
     */
    static final int NORMAL = 0;
    static final int BLOCKING = 1;

    /**
     * Value of field_6012 at which the guard returns; protected so subclasses can read or change
     * it.
     */
    protected int guardBrokenUntil;

    public AshenKnight(class_1299<? extends AshenKnight> type, class_1937 level) {
        this(type, level, MobSpec.ASHEN_KNIGHT);
    }

    protected AshenKnight(class_1299<? extends AshenKnight> type, class_1937 level, MobSpec spec) {
        super(type, level, spec);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.7));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 10.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, AshenKnight.class).method_6318());
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public boolean guardUp() {
        return this.field_6012 >= this.guardBrokenUntil;
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        class_1309 target = this.method_5968();
        // The squared distance must exceed 25, which means more than 5 blocks. A bow-holder 4
        // blocks away gives 16, so the knight stays NORMAL.
        boolean ranged = target != null && guardUp()
                && this.method_5858(target) > 25.0 && holdsRanged(target);
        // Because this is set every tick, the state drops back to NORMAL as soon as any condition
        // fails, including losing the target or having the guard broken.
        setMobState(ranged ? BLOCKING : NORMAL);
    }

    private static boolean holdsRanged(class_1309 e) {
        class_1799 main = e.method_6047();
        class_1799 off = e.method_6079();
        // Both hands are checked, so an off-hand crossbow also counts.
        return main.method_7909() instanceof class_1753
                || main.method_7909() instanceof class_1764
                || off.method_7909() instanceof class_1753
                || off.method_7909() instanceof class_1764;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!this.method_37908().field_9236 && guardUp()) {
            class_243 from = source.method_5510();
            class_1297 direct = source.method_5526();
            if (from != null && isInFront(from, 70)) {
                if (direct instanceof class_1676) {
                    // Random pitch between 0.9 and 1.1 for each block.
                    this.method_5783(class_3417.field_15150, 1f, 0.9f + field_5974.method_43057() * 0.2f);
                    playAction("block_hit");
                    return false;
                }
                // The direct entity must match the method_5529 result, so a hit carried by another
                // entity skips the melee reduction.
                if (direct instanceof class_1309 attacker && direct == source.method_5529()) {
                    // The hit that breaks the guard is not reduced.
                    if (attacker.method_6047().method_7909() instanceof class_1743) {
                        this.guardBrokenUntil = this.field_6012 + 100; // ~5s stagger
                        this.method_5783(class_3417.field_15239, 1f, 0.9f);
                        playAction("stagger");
                    } else {
                        // The default factor of 0.6 lets 60% through: a 10-point hit becomes 6.
                        amount *= blockedMeleeFactor();
                        this.method_5783(class_3417.field_15150, 0.8f, 1.1f);
                        // Runs after the reduction and before the superclass applies the damage.
                        onFrontalMeleeBlocked(attacker);
                    }
                }
            }
        }
        return super.method_5643(source, amount);
    }

    /** Fraction of incoming melee that gets through while guarded. */
    protected float blockedMeleeFactor() { return 0.6f; }
    /** Hook for subclasses, called on a blocked frontal melee hit. */
    protected void onFrontalMeleeBlocked(class_1309 attacker) { }

    @Override
    public boolean method_6121(class_1297 target) {
        playAction("attack");
        return super.method_6121(target);
    }

    @Override
    protected String loopAnimation(boolean moving) {
        // BLOCKING wins over movement, so a moving knight still shows the block loop.
        if (getMobState() == BLOCKING) return "block";
        return moving ? "walk" : "idle";
    }

    @Override
    protected String[] actionAnimations() { return new String[]{"attack", "stagger", "block_hit"}; }

    @Override protected class_3414 method_5994() { return class_3417.field_15200; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_14862.comp_349(); }
    @Override protected class_3414 method_6002() { return class_3417.field_14877; }
    @Override public float method_6017() { return 0.7f; }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Replaces the step sound; pos and state are not used.
        this.method_5783(class_3417.field_15233, 0.3f, 1.4f); // armored footfall
    }
}
