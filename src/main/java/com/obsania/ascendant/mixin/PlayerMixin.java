/*
 * Gives each player a PlayerData instance saved under the "Ascendant" key, flags critical swings
 * for the length of an attack, and routes mining speed through SkillEffects. The crit flag is set
 * at the head of attack and cleared at its return, so it reads true only while that call is
 * running. Loading fills the existing data object and never replaces it.
 */
package com.obsania.ascendant.mixin;

import com.obsania.ascendant.data.AscendantPlayer;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.server.SkillEffects;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Gives every player the attached data, tracks critical swings and adjusts mining speed. */
@Mixin(class_1657.class)
public abstract class PlayerMixin implements AscendantPlayer {
    @Unique
    private final PlayerData ascendant$data = new PlayerData();
    @Unique
    private boolean ascendant$crit;

    @Override
    public PlayerData ascendant$data() {
        return this.ascendant$data;
    }

    @Override
    public boolean ascendant$isCritting() {
        return this.ascendant$crit;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void ascendant$save(class_2487 tag, CallbackInfo ci) {
        // Written on every save, whether or not the data has changed.
        tag.method_10566("Ascendant", this.ascendant$data.save());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void ascendant$load(class_2487 tag, CallbackInfo ci) {
        // A tag without the key leaves the data as it was built.
        if (tag.method_10545("Ascendant")) {
            this.ascendant$data.load(tag.method_10562("Ascendant"));
        }
    }

    /**
     * Snapshots whether this swing is a critical hit (the vanilla condition) so
     * skills can check it during the attack.
     */
    @Inject(method = "attack", at = @At("HEAD"))
    private void ascendant$attackStart(class_1297 target, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        // Every condition must hold, including the swing value above 0.9 and a target that is a
        // class_1309; if any one fails, the flag stays false for this swing.
        this.ascendant$crit = self.method_7261(0.5f) > 0.9f
                && self.field_6017 > 0.0f && !self.method_24828() && !self.method_6101()
                && !self.method_5799() && !self.method_6059(class_1294.field_5919)
                && !self.method_5765() && target instanceof class_1309 && !self.method_5624();
    }

    @Inject(method = "attack", at = @At("RETURN"))
    private void ascendant$attackEnd(class_1297 target, CallbackInfo ci) {
        // Clearing here keeps skills that run outside an attack from seeing a stale true.
        this.ascendant$crit = false;
    }

    /** Lets skills modify the player's mining speed. */
    @Inject(method = "getDestroySpeed", at = @At("RETURN"), cancellable = true)
    private void ascendant$destroySpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
        // Takes the vanilla speed after it is computed and returns the skill-adjusted value;
        // cancellable is required for setReturnValue.
        cir.setReturnValue(
                SkillEffects.modifyDestroySpeed((class_1657) (Object) this,
                        cir.getReturnValue()));
    }
}
