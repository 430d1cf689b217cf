/*
 * Draws a rift entity as a glowing GeckoLib model with no shadow. After the model, it adds a beam
 * drawn by class_822.method_3545 and tinted with the color of the rift's rank.
 */
package com.obsania.ascendant.client.render;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.entity.RiftEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_822;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class RiftRenderer extends GeoEntityRenderer<RiftEntity> {
    public RiftRenderer(class_5617.class_5618 context) {
        super(context, new DefaultedEntityGeoModel<>(Ascendant.id("rift"), false));
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
        this.field_4673 = 0f;
    }

    @Override
    public void method_3936(RiftEntity entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        // The model is drawn first with the unmodified pose. The beam offset is applied only
        // afterwards.
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

        // Paired with method_22909 at the end, so the -0.5 translation made for the beam stays
        // within this block.
        poseStack.method_22903();
        poseStack.method_22904(-0.5, 0, -0.5); // centre the beam on the rift

        // Rank colors are stored as 24-bit RGB, and OR-ing 0xFF000000 adds full alpha. For
        // example, rank C's 0x5CB8FF becomes 0xFF5CB8FF.
        int color = 0xFF000000 | entity.rank().color;
        class_822.method_3545(poseStack, bufferSource, class_822.field_4338, partialTick, 1.0F,
                entity.method_37908().method_8510(), 2, 256, color, 0.15F, 0.2F);

        poseStack.method_22909();
    }
}
