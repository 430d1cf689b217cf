/*
 * Extends the living-entity class with the per-mob state behind AscendantMob and routes its hooks
 * into SkillEffects and ProgressionEvents. Incoming damage goes through the skills at the start of
 * hurt; at its return, only hits that hurt reports as taken are remembered and reported. The
 * damage, after-hurt and shield hooks skip the client, while the knockback, jump and use-tick
 * hooks check no side. Only the source byte goes into save data; the hit map and sense time live
 * in memory.
 */
package com.obsania.ascendant.mixin;

import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.server.SkillEffects;
import com.obsania.ascendant.world.AscendantMob;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Hooks damage, blocking, knockback, jumping, item use and save data of living entities. */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements AscendantMob {
    /**
     * Shadowed counter in the target class; the use-tick hook lowers it directly.
     */
    @Shadow
    protected int field_6222;

    /**
     * Zero acts as unset and is left out of save data.
     */
    @Unique
    private byte ascendant$source;
    /**
     * Handed out as the live map by ascendant$hits, so callers change this instance, and it is
     * never saved.
     */
    @Unique
    private final Map<UUID, Long> ascendant$hits = new HashMap<>();
    /**
     * Starts at half of Long.MIN_VALUE, so a positive time minus this value does not overflow, as
     * it would from Long.MIN_VALUE itself.
     */
    @Unique
    private long ascendant$senseAt = Long.MIN_VALUE / 2;

    @Override
    public byte ascendant$source() {
        return this.ascendant$source;
    }

    @Override
    public void ascendant$setSource(byte source) {
        this.ascendant$source = source;
    }

    @Override
    public Map<UUID, Long> ascendant$hits() {
        return this.ascendant$hits;
    }

    @Override
    public long ascendant$senseAt() {
        return this.ascendant$senseAt;
    }

    @Override
    public void ascendant$setSenseAt(long time) {
        this.ascendant$senseAt = time;
    }

    @Unique
    private class_1309 ascendant$self() {
        // The cast goes through Object because the mixin class is not statically a subtype of the
        // target class.
        return (class_1309) (Object) this;
    }

    /** Lets skills modify incoming damage on the server. */
    @ModifyVariable(method = "hurt", at = @At("HEAD"), argsOnly = true)
    private float ascendant$modifyDamage(float amount, class_1282 source) {
        class_1309 self = ascendant$self();
        // On the client the damage passes through unchanged.
        if (self.method_37908().field_9236) {
            return amount;
        }
        return SkillEffects.modifyIncomingDamage(self, source, amount);
    }

    /** Records the hit and notifies skills once damage was actually taken. */
    @Inject(method = "hurt", at = @At("RETURN"))
    private void ascendant$afterHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = ascendant$self();
        // Skipped on the client and whenever hurt returned false, so rejected hits are neither
        // remembered nor passed to skills.
        if (self.method_37908().field_9236 || !cir.getReturnValue()) {
            return;
        }
        ProgressionEvents.rememberHit(self, source);
        SkillEffects.afterDamage(self);
    }

    /** Notifies skills when a shield blocks a hit. */
    @Inject(method = "isDamageSourceBlocked", at = @At("RETURN"))
    private void ascendant$blocked(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue() && !ascendant$self().method_37908().field_9236) {
            SkillEffects.onShieldBlock(ascendant$self());
        }
    }

    /** Lets skills modify knockback strength. */
    @ModifyVariable(method = "knockback", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private double ascendant$knockback(double strength) {
        return SkillEffects.modifyKnockback(ascendant$self(), strength);
    }

    /** Notifies skills after a jump. */
    @Inject(method = "jumpFromGround", at = @At("RETURN"))
    private void ascendant$afterJump(CallbackInfo ci) {
        SkillEffects.afterJump(ascendant$self());
    }

    /** Lets skills speed up item use by skipping a tick of the remaining use time. */
    @Inject(method = "updateUsingItem", at = @At("HEAD"))
    private void ascendant$useTick(class_1799 using, CallbackInfo ci) {
        // When a skill asks for it, one extra tick is taken off the remaining count before the
        // target method runs.
        if (SkillEffects.skipUseTick(ascendant$self(), using, this.field_6222)) {
            this.field_6222--;
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void ascendant$save(class_2487 tag, CallbackInfo ci) {
        // Zero is not written, so entities without a source get no extra tag entry.
        if (this.ascendant$source != 0) {
            tag.method_10567("AscendantSource", this.ascendant$source);
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void ascendant$load(class_2487 tag, CallbackInfo ci) {
        // Read with no presence check, unlike the save, so every load overwrites the field with
        // whatever method_10571 returns.
        this.ascendant$source = tag.method_10571("AscendantSource");
    }
}
