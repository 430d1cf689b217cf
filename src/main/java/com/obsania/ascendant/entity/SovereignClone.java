/*
 * Defines a short-lived copy that reuses the HOLLOW_SOVEREIGN spec and chases and attacks players.
 * Its damage override accepts only two class_8111 damage types. Everything else returns false,
 * with a particle puff and sound shown on the server when the source has an attacker. Its tick
 * override removes it with a larger burst once field_6012 passes 600, and its attack override
 * triggers the "attack" action.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.core.MobSpec;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_8111;

/**
 * A duplicate of the Hollow Sovereign. It deflects ordinary damage, yields no
 * XP and vanishes on its own after 30 seconds.
 */
public class SovereignClone extends AscendantMonster {

    public SovereignClone(class_1299<? extends SovereignClone> type, class_1937 level) {
        super(type, level, MobSpec.HOLLOW_SOVEREIGN);
        // Assigned after the super constructor has run, so it replaces whatever value the
        // constructor chain set.
        this.field_6194 = 0;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0D, true));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Only sources matching field_42347 or field_44869 reach super. Every other source returns
        // false before any damage is applied.
        if (!source.method_49708(class_8111.field_42347) && !source.method_49708(class_8111.field_44869)) {
            // The deflect effect runs only server-side and only when method_5529 is non-null, so
            // damage without that source entity is rejected silently.
            if (!this.method_37908().field_9236 && source.method_5529() != null) {
                this.particles(class_2398.field_23190,
                        this.method_23317(), this.method_23318() + 1.5D, this.method_23321(), 12, 0.4D, 0.05D);
                this.method_5783(class_3417.field_14941, 0.6F, 1.6F);
            }
            return false; // deflected
        }
        return super.method_5643(source, amount);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Checked after super.method_5773 on every server tick. The test is strictly greater than
        // 600, so removal happens at 601; at 20 ticks per second that is the 30 seconds in the
        // class comment.
        if (!this.method_37908().field_9236 && this.field_6012 > 600) {
            this.particles(class_2398.field_23190,
                    this.method_23317(), this.method_23318() + 1.5D, this.method_23321(), 30, 0.4D, 0.05D);
            this.method_31472();
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // The action is played before super runs, so it shows even when the hit fails. The name
        // must match actionAnimations.
        this.playAction("attack");
        return super.method_6121(target);
    }

    @Override
    public boolean method_5974(double distance) {
        return true;
    }

    @Override
    protected String[] actionAnimations() {
        return new String[]{"attack"};
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14644;
    }

    @Override
    public float method_6017() {
        return 0.5F;
    }

    @Override
    public double xpValue() {
        return 0.0D;
    }

    @Override
    public boolean isBossMob() {
        return true;
    }
}
