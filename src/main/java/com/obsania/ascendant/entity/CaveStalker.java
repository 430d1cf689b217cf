/*
 * A cave mob with pounce and melee goals that plays its action animations from hooks. An anonymous
 * subclass of the pounce goal plays leap when the pounce starts, and every method_6121 attempt
 * plays slash. isHiddenFrom combines distance, block light at the method_20 eye height and the
 * hurt timer field_6235, and nothing in this class calls it.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/**
 * Silent cave predator with a leaping slash, hidden from distant viewers while in darkness.
 */
public class CaveStalker extends AscendantMonster {
    /**
     * Compared against squared distance, so 6 blocks becomes 36.
     */
    public static final double REVEAL_DISTANCE = 6.0;

    public CaveStalker(class_1299<? extends CaveStalker> type, class_1937 level) {
        super(type, level, MobSpec.CAVE_STALKER);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1359(this, 0.45f) {
            @Override
            public void method_6269() {
                // The superclass start runs before the animation is requested.
                super.method_6269();
                CaveStalker.this.playAction("leap");
            }
        });
        this.field_6201.method_6277(3, new class_1366(this, 1.15, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /** Hidden from `viewer` while >6 blocks away, in low block light and not being hurt. */
    public boolean isHiddenFrom(class_1297 viewer) {
        if (viewer == null) return false;
        // Within 6 blocks the stalker is never hidden: 5 blocks gives 25, which is at most 36.
        if (this.method_5858(viewer) <= REVEAL_DISTANCE * REVEAL_DISTANCE) return false;
        // Light is sampled at the method_23320 height, not at the feet.
        class_2338 pos = class_2338.method_49637(this.method_23317(), this.method_23320(), this.method_23321());
        // Block light of 8 or more, or a positive field_6235, reveals it.
        return this.method_37908().method_8314(class_1944.field_9282, pos) < 8 && this.field_6235 <= 0;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        playAction("slash");
        return super.method_6121(target);
    }

    @Override
    protected String[] actionAnimations() { return new String[]{"leap", "slash"}; }

    @Override protected class_3414 method_5994() { return null; } // no ambient sound
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_14797; }
    @Override protected class_3414 method_6002() { return class_3417.field_14608; }
    @Override public float method_6017() { return 0.6f; }
    @Override
    protected float method_6107() { return 0.6f; }
}
