/*
 * Draws a second pass of an Ascendant monster's current GeckoLib model with a separate glow
 * texture. The owning renderer calls render, which re-renders the same model using a render type
 * built from the glow texture and a fixed light value.
 */
package com.obsania.ascendant.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.obsania.ascendant.entity.AscendantMonster;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;
import software.bernie.geckolib3.renderers.geo.layer.AbstractLayerGeo;

public class GlowmaskLayer<T extends AscendantMonster> extends AbstractLayerGeo<T> {

    private final ResourceLocation glow;

    public GlowmaskLayer(final GeoEntityRenderer<T> renderer, final ResourceLocation texture, final ResourceLocation model, final ResourceLocation glow) {
        // Texture and model are captured as constant functions, so every entity this layer sees
        // gets the same pair.
        super(renderer, (e) -> texture, (e) -> model);
        this.glow = glow;
    }

    @Override
    public void render(MatrixStack stack, final IRenderTypeBuffer buffers, final int light, final T entity, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // The constant replaces the light argument, so this pass does not follow the light level
        // at the entity. The animation arguments are unused.
        reRenderCurrentModelInRenderer(entity, partialTicks, stack, buffers, 0xF000F0, RenderType.func_228652_i_(this.glow));
    }
}
