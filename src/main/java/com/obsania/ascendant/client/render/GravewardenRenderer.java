package com.obsania.ascendant.client.render;

import com.obsania.ascendant.entity.Gravewarden;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.util.Color;

/**
 * The Gravewarden: the glowing GeckoLib model at full size, with the Hollow Sovereign's 0.9
 * shadow for a body of the same width. It turns darker once its second phase sets the DARK state.
 */
@Environment(EnvType.CLIENT)
public class GravewardenRenderer extends AscendantMobRenderer<Gravewarden> {
    /** Share of each colour channel kept while dark: 40%, so the shroud reads at a glance. */
    private static final float DARK_SHADE = 0.4f;

    public GravewardenRenderer(class_5617.class_5618 context) {
        super(context, "gravewarden", true, 1.0f, 0.9f);
    }

    @Override
    public Color getRenderColor(Gravewarden animatable, float partialTick, int packedLight) {
        Color base = super.getRenderColor(animatable, partialTick, packedLight);
        // The mob state is synced through the data tracker, so the client sees phase 2 too. Only
        // the RGB darkens; alpha stays the base colour's.
        if (animatable.getMobState() != Gravewarden.DARK) return base;
        return Color.ofARGB(base.getAlpha(), shade(base.getRed()), shade(base.getGreen()), shade(base.getBlue()));
    }

    private static int shade(int channel) {
        return Math.round(channel * DARK_SHADE);
    }
}
