/*
 * Renders the cave stalker through the shared base setup, with a glow layer, unit scale and a 0.4
 * shadow. It turns nearly transparent for the entity returned by
 * class_310.method_1551().method_1560() whenever the stalker reports isHiddenFrom for it. Both
 * overrides call hidden() on their own each time, so the render type and the tint switch together.
 */
package com.obsania.ascendant.client.render;

import com.obsania.ascendant.entity.CaveStalker;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.util.Color;

@Environment(EnvType.CLIENT)
public class CaveStalkerRenderer extends AscendantMobRenderer<CaveStalker> {
    public CaveStalkerRenderer(class_5617.class_5618 context) {
        super(context, "cave_stalker", true, 1.0f, 0.4f);
    }

    private static boolean hidden(CaveStalker stalker) {
        return stalker.isHiddenFrom(class_310.method_1551().method_1560());
    }

    @Override
    public class_1921 getRenderType(CaveStalker animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // While hidden, a different render type is used, built with class_1921.method_23580 on the
        // same texture, so the lowered alpha below can be used.
        return hidden(animatable)
                ? class_1921.method_23580(texture)
                : super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    @Override
    public Color getRenderColor(CaveStalker animatable, float partialTick, int packedLight) {
        Color base = super.getRenderColor(animatable, partialTick, packedLight);
        // Alpha 28 out of 255 is about 11% opacity. The base red, green and blue stay as they are,
        // so only transparency changes.
        return hidden(animatable) ? Color.ofARGB(28, base.getRed(), base.getGreen(), base.getBlue()) : base;
    }
}
