/*
 * Defines a melee wraith that, while it has a target, periodically jumps about eight units
 * sideways and leaves a dust cloud where it stood. method_5958 counts teleportCooldown down only
 * while method_5968 returns a target, and calls teleportNear when the count runs out. teleportNear
 * tries up to 16 random horizontal offsets and bends any candidate that lies too far from the
 * target back toward it. On the first accepted move it hands the saved departure point to
 * leaveWhirl, then plays the sound and the "teleport" action.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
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
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/** Tomb-whirl — blinks around its target and leaves a blinding dust cloud where it stood. */
public class DuneWraith extends AscendantMonster {
    /**
     * Starts at 60, so the first jump comes 60 counted calls after a target appears. After that it
     * is 90 plus a random extra under 50 following a success, or 20 following a failed search.
     */
    private int teleportCooldown = 60;

    public DuneWraith(class_1299<? extends DuneWraith> type, class_1937 level) {
        super(type, level, MobSpec.DUNE_WRAITH);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.1, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.7));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 12f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        class_1309 t = method_5968();
        if (t == null) return;

        // The count only runs while a target exists, so a pending cooldown is paused rather than
        // reset when the target is lost. Because of the pre-decrement, the jump happens on the
        // call where the value drops from 1 to 0.
        if (--teleportCooldown <= 0) {
            if (teleportNear(t)) {
                teleportCooldown = 90 + field_5974.method_43048(50);
            } else {
                teleportCooldown = 20;
            }
        }
    }

    private boolean teleportNear(class_1309 t) {
        // The start position is saved before any move because the cloud must mark the spot
        // departed, not the landing spot.
        double oldX = method_23317();
        double oldY = method_23318();
        double oldZ = method_23321();
        for (int i = 0; i < 16; i++) {
            // Random x and z in [-0.5, 0.5) with no vertical part. A vector this close to zero is
            // skipped, because it gives no usable direction when stretched to length 8.
            class_243 dir = new class_243(field_5974.method_43058() - 0.5, 0, field_5974.method_43058() - 0.5);
            if (dir.method_1027() < 1.0E-4) continue;
            dir = dir.method_1029().method_1021(8.0);
            double x = method_23317() + dir.field_1352;
            double z = method_23321() + dir.field_1350;
            // If the candidate lies beyond the 100.0 method_5649 threshold from the target
            // (measured at the target's height), the random direction is replaced by the
            // horizontal direction toward the target, still 8 long, so the wraith closes in
            // instead of drifting off.
            if (t.method_5649(x, t.method_23318(), z) > 100.0) {
                class_243 toTarget = t.method_19538().method_1023(method_23317(), t.method_23318(), method_23321()).method_18805(1, 0, 1).method_1029().method_1021(8.0);
                x = method_23317() + toTarget.field_1352;
                z = method_23321() + toTarget.field_1350;
            }
            // The height is the current y plus method_43048(5) - 2, that is -2 to +2. A false
            // result from method_6082 sends the loop to the next try from the same base position.
            if (this.method_6082(x, method_23318() + field_5974.method_43048(5) - 2, z, true)) {
                leaveWhirl(oldX, oldY, oldZ);
                this.method_5783(class_3417.field_15074, 1.2f, 0.6f);
                playAction("teleport");
                return true;
            }
        }
        // All 16 tries were rejected or skipped, and method_5958 then retries after 20.
        return false;
    }

    /** A dust cloud left at the point departed — blinds those inside. */
    private void leaveWhirl(double x, double y, double z) {
        // Configures a class_1295 at the departed point owned by this wraith, with the settings
        // below and a class_1294.field_5919 effect of 30 at amplifier 0, adds it through
        // method_8649, and then emits 30 particles one unit above the point.
        class_1295 cloud = new class_1295(this.method_37908(), x, y, z);
        cloud.method_5607(this);
        cloud.method_5603(2.5f);
        cloud.method_5609(0.0f);
        cloud.method_5604(60);
        cloud.method_5595(0);
        cloud.method_5608(new class_2388(
                class_2398.field_11206,
                class_2246.field_10102.method_9564()));
        cloud.method_5610(new class_1293(class_1294.field_5919, 30, 0));
        this.method_37908().method_8649(cloud);
        particles(new class_2388(
                        class_2398.field_11217,
                        class_2246.field_10102.method_9564()),
                x, y + 1.0, z, 30, 0.8, 0.1);
    }

    @Override
    public boolean method_6121(class_1297 target) { playAction("attack"); return super.method_6121(target); }

    @Override
    public void method_6007() {
        super.method_6007();
        // Cosmetic only: it runs where method_37908().field_9236 is set, on about one call in
        // three, and places one particle at a random spot from method_23322/method_23325 with 0.8,
        // up to 0.8 above method_23318.
        if (this.method_37908().field_9236 && field_5974.method_43048(3) == 0) {
            this.method_37908().method_8406(new class_2388(
                            class_2398.field_11206,
                            class_2246.field_10102.method_9564()),
                    this.method_23322(0.8), this.method_23318() + field_5974.method_43058() * 0.8, this.method_23325(0.8), 0, 0, 0);
        }
    }

    /**
     * Lists the two action names this class passes to playAction.
     */
    @Override protected String[] actionAnimations() { return new String[] {"attack", "teleport"}; }
    @Override protected class_3414 method_5994() { return class_3417.field_14680; }
    @Override protected class_3414 method_6011(class_1282 s) { return class_3417.field_15196; }
    @Override protected class_3414 method_6002() { return class_3417.field_14892; }
    @Override public float method_6017() { return 0.6f; }
}
