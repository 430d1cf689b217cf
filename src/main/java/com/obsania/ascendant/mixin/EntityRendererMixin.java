package com.obsania.ascendant.mixin;

import com.obsania.ascendant.client.NameplateRenderer;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client only: draws the overhead plates. Every entity renderer ends in this method (living and
 * GeckoLib renderers call super), so vanilla and custom mobs both get their plate.
 */
@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    @Inject(method = "render", at = @At("TAIL"))
    private void ascendant$render(class_1297 entity, float yaw, float tickDelta, class_4587 matrices,
                                  class_4597 consumers, int light, CallbackInfo ci) {
        // At TAIL the matrices are still at the entity's position, as the dispatcher left them.
        // NameplateRenderer decides which of these get a plate.
        if (entity instanceof class_1309 living) {
            NameplateRenderer.render(living, matrices, consumers, light);
        }
    }
}
