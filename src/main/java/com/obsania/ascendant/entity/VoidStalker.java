/*
 * Defines a rift predator that fights through a melee goal and periodic teleports behind its
 * target. The melee goal is suppressed whenever the target's method_5799 is true. blinkCooldown is
 * counted down in method_5958, which also applies water damage and calls blinkBehind once the
 * count expires. Successful blinks schedule a long random wait and failed ones a short retry. Hits
 * run through method_6121, which adds a 25% chance of a status effect, and method_6007 spawns
 * trailing particles on the client only.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_7;

/**
 * A rift predator that blinks behind its target to strike. Water hurts it,
 * and its hits sometimes apply a short status effect.
 */
public class VoidStalker extends AscendantMonster {
    /**
     * Starts at 40, so the first blink attempt comes on the 40th counted call.
     */
    private int blinkCooldown = 40;

    public VoidStalker(class_1299<? extends VoidStalker> type, class_1937 level) {
        super(type, level, MobSpec.VOID_STALKER);
        this.method_5941(class_7.field_18, -1.0F);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // This anonymous subclass adds a "target not in water" condition to both start and
        // continue. In start, super is evaluated first and && short-circuits, so the target is
        // only dereferenced after super returns true.
        this.field_6201.method_6277(2, new class_1366(this, 1.1D, true) {
            @Override
            public boolean method_6264() {
                return super.method_6264() && !this.field_6503.method_5968().method_5799();
            }

            @Override
            public boolean method_6266() {
                class_1309 target = this.field_6503.method_5968();
                return super.method_6266() && target != null && !target.method_5799();
            }
        });
        this.field_6201.method_6277(5, new class_1394(this, 0.7D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 12.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * Standing in water hurts it; while its target is out of water it
     * periodically blinks behind it.
     */
    @Override
    protected void method_5958() {
        super.method_5958();
        // Deals 1.0 damage with the method_48824 source on every call where both method_5721 and
        // method_5799 are true.
        if (this.method_5721() && this.method_5799()) {
            this.method_5643(this.method_48923().method_48824(), 1.0F);
        }

        class_1309 target = this.method_5968();
        // The countdown pauses while there is no target or the target is in water, so waiting time
        // does not bring the next blink closer.
        if (target == null || target.method_5799()) {
            return;
        }
        if (--this.blinkCooldown <= 0) {
            // a failed blink retries sooner
            this.blinkCooldown = this.blinkBehind(target)
                    ? 140 + this.field_5974.method_43048(60)
                    : 20;
        }
    }

    private boolean blinkBehind(class_1309 target) {
        // The point sits 2.2 units opposite the direction given by the target's method_36454
        // angle, at the target's own Y.
        class_243 back = class_243.method_1030(0.0F, target.method_36454()).method_1021(-2.2D);
        // The start position is saved first so the departure particles and sound appear where the
        // stalker left, not where it arrived.
        double oldX = this.method_23317();
        double oldY = this.method_23318();
        double oldZ = this.method_23321();
        // When method_6082 returns false, nothing is emitted and the caller falls back to the
        // 20-call retry.
        if (this.method_6082(target.method_23317() + back.field_1352, target.method_23318(), target.method_23321() + back.field_1350, true)) {
            this.particles(class_2398.field_11214, oldX, oldY + 1.2D, oldZ, 30, 0.4D, 0.3D);
            this.particles(class_2398.field_23190, this.method_23317(), this.method_23318() + 1.2D, this.method_23321(),
                    30, 0.4D, 0.1D);
            this.method_37908().method_43128(null, oldX, oldY, oldZ, class_3417.field_14879,
                    this.method_5634(), 1.0F, 0.7F);
            this.playAction("teleport");
            // The 360 limits let it face the target fully in one call after landing.
            this.method_5951(target, 360.0F, 360.0F);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        this.playAction("strike");
        boolean hit = super.method_6121(target);
        // The effect needs a true hit result, a class_1309 target and a roll below 0.25, roughly
        // one hit in four. It lasts 30 ticks at amplifier 0.
        if (hit && target instanceof class_1309 living && this.field_5974.method_43057() < 0.25F) {
            living.method_37222(new class_1293(class_1294.field_5919, 30, 0), this);
        }
        return hit;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Only on the client, two particles per call. The x and z velocities are centered on zero
        // via (r − 0.5) × 2, and y is a negated random value.
        if (this.method_37908().field_9236) {
            for (int i = 0; i < 2; i++) {
                this.method_37908().method_8406(class_2398.field_11214,
                        this.method_23322(0.5D), this.method_23319() - 0.25D, this.method_23325(0.5D),
                        (this.field_5974.method_43058() - 0.5D) * 2.0D, -this.field_5974.method_43058(),
                        (this.field_5974.method_43058() - 0.5D) * 2.0D);
            }
        }
    }

    @Override
    protected String[] actionAnimations() {
        // These names must match the playAction calls in method_6121 and blinkBehind.
        return new String[]{"strike", "teleport"};
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14696;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14797;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14608;
    }

    @Override
    public float method_6017() {
        return 0.5F;
    }
}
