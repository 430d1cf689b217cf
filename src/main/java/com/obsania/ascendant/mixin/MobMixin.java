/*
 * Hooks mob spawn finalizing and target selection, passing the mob with its spawn type or new
 * target to ProgressionEvents and SkillEffects at the head of each method, before vanilla logic
 * runs. Neither hook checks the side, cancels the call or changes its result.
 */
package com.obsania.ascendant.mixin;

import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.server.SkillEffects;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Hooks mob spawning and targeting. */
@Mixin(class_1308.class)
public abstract class MobMixin {
    /**
     * Runs at the head, so the handler sees the mob before vanilla finalizing; the returned group
     * data is left as vanilla produces it.
     */
    @Inject(method = "finalizeSpawn", at = @At("HEAD"))
    private void ascendant$finalizeSpawn(class_5425 level, class_1266 difficulty, class_3730 spawnType,
                                         class_1315 spawnGroupData, CallbackInfoReturnable<class_1315> cir) {
        ProgressionEvents.onFinalizeSpawn((class_1308) (Object) this, spawnType);
    }

    /** Notifies skills when the mob picks a target. */
    @Inject(method = "setTarget", at = @At("HEAD"))
    private void ascendant$setTarget(class_1309 target, CallbackInfo ci) {
        // The target is passed on exactly as given, with no side check and no filtering.
        SkillEffects.onTarget((class_1308) (Object) this, target);
    }
}
