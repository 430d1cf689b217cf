/*
 * Defines a ranged caster driven by class_1381, which uses method_7105 to shoot: each shot plays
 * "cast", fires an ICE MagicBolt at 0.75 of attackDamage() and plays a sound. Alongside that,
 * method_5958 blinks it away when the target is within 9 by method_5858 and field_6012 minus
 * method_6117() is under 40, with blinkCooldown limiting how often it tries. method_6007 only adds
 * cosmetic particles where field_9236 is set.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1381;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/** Glacial caster — whips frost bolts at range and blinks away when crowded. */
public class FrostRevenant extends AscendantMonster implements class_1603 {
    /**
     * Starts at 0, so the first qualifying check can blink at once. It is set to 80 after a blink
     * and 20 after a failed search, and drops by one per call down to 0.
     */
    private int blinkCooldown;

    public FrostRevenant(class_1299<? extends FrostRevenant> type, class_1937 level) {
        super(type, level, MobSpec.FROST_REVENANT);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1381(this, 1.0, 35, 50, 16.0f));
        this.field_6201.method_6277(5, new class_1394(this, 0.7));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 12f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_7105(class_1309 target, float power) {
        playAction("cast");
        MagicBolt.shoot(this, target, MagicBolt.Kind.ICE,
                attackDamage() * 0.75f, 1.4f, 2.0f);
        this.method_5783(class_3417.field_27853, 0.8f, 1.5f);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        if (blinkCooldown > 0) blinkCooldown--;
        class_1309 t = method_5968();
        // All four conditions must hold together: a target, no cooldown, method_5858 under 9, and
        // a recent method_6117 within 40 of field_6012.
        if (t != null && blinkCooldown <= 0 && method_5858(t) < 9 && field_6012 - method_6117() < 40) {
            blinkAway(t);
        }
    }

    private void blinkAway(class_1309 from) {
        // Up to 12 tries. Each try starts from the horizontal vector pointing away from the
        // target, falls back to +x if both stand at the same x/z, turns it through method_1024 by
        // a random angle in [-π/2, π/2) radians, and stretches it to length 5 to 8.
        for (int i = 0; i < 12; i++) {
            class_243 away = method_19538().method_1020(from.method_19538()).method_18805(1, 0, 1);
            if (away.method_1027() < 1.0E-4) away = new class_243(1, 0, 0);
            away = away.method_1029()
                    .method_1024((float) ((field_5974.method_43058() - 0.5) * Math.PI))
                    .method_1021(5.0 + field_5974.method_43058() * 3.0);
            double x = method_23317() + away.field_1352;
            double z = method_23321() + away.field_1350;
            // The origin is taken before method_6082 so the first particle puff marks where it
            // stood and the second marks where it landed.
            double oldX = method_23317(), oldY = method_23318(), oldZ = method_23321();
            // The height offset is method_43048(3) - 1, that is -1 to +1 around the current y.
            if (method_6082(x, method_23318() + field_5974.method_43048(3) - 1, z, true)) {
                particles(class_2398.field_28013, oldX, oldY + 1, oldZ, 25, 0.4, 0.05);
                particles(class_2398.field_28013, method_23317(), method_23318() + 1, method_23321(), 25, 0.4, 0.05);
                this.method_5783(class_3417.field_14879, 0.7f, 1.6f);
                playAction("blink");
                blinkCooldown = 80;
                return;
            }
        }
        // No try was accepted, so it tries again after 20 instead of 80.
        blinkCooldown = 20;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Cosmetic drift particle on about one call in four, only where field_9236 is set.
        if (this.method_37908().field_9236 && field_5974.method_43048(4) == 0) {
            this.method_37908().method_8406(class_2398.field_28013,
                    this.method_23322(0.6), this.method_23319(), this.method_23325(0.6), 0, -0.02, 0);
        }
    }

    @Override public boolean method_32316() { return false; }
    @Override protected String[] actionAnimations() { return new String[] {"cast", "blink"}; }
    @Override protected class_3414 method_5994() { return class_3417.field_15041; }
    @Override protected class_3414 method_6011(class_1282 s) { return class_3417.field_14583; }
    @Override protected class_3414 method_6002() { return class_3417.field_14771; }
}
