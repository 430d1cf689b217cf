/*
 * Builds the shared client renderer for the mod's monsters. It loads a GeckoLib model from the
 * given name under the mod's namespace and adds an auto-glowing layer when asked. Scale is applied
 * only when it differs from 1. The shadow radius goes into field_4673.
 */
package com.obsania.ascendant.client.render;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.entity.AscendantMonster;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class AscendantMobRenderer<T extends AscendantMonster> extends GeoEntityRenderer<T> {
    public AscendantMobRenderer(class_5617.class_5618 context, String modelName, boolean glow, float scale, float shadowRadius) {
        super(context, new DefaultedEntityGeoModel<>(Ascendant.id(modelName), true));
        if (glow) addRenderLayer(new AutoGlowingGeoLayer<>(this));
        // At exactly 1 the renderer keeps its default scale, so withScale is not called.
        if (scale != 1f) withScale(scale);
        this.field_4673 = shadowRadius;
    }
}
