// Stand-in for GeckoLib 4 GeoEntityRenderer: runs the render hooks and animation handlers, records the result, no model.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.Color;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;

    // Host-readable record of the last render: colour, layer and scale the hooks gave.
    public Color lastRenderColor;
    public class_1921 lastRenderType;
    public float lastScaleWidth;
    public float lastScaleHeight;

    public GeoEntityRenderer(class_5617.class_5618 renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    /**
     * Layers are kept but never run in this stub; GeckoLib renders each one after the model.
     */
    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    public GeoEntityRenderer<T> withScale(float scale) {
        return withScale(scale, scale);
    }

    public GeoEntityRenderer<T> withScale(float scaleWidth, float scaleHeight) {
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        return this;
    }

    @Override
    public void method_3936(T entity, float entityYaw, float partialTick, class_4587 poseStack,
            class_4597 bufferSource, int packedLight) {
        this.animatable = entity;
        lastRenderType = getRenderType(entity, getTextureLocation(entity), bufferSource, partialTick);
        lastRenderColor = getRenderColor(entity, partialTick, packedLight);
        poseStack.method_22903();
        poseStack.method_22905(scaleWidth, scaleHeight, scaleWidth);
        lastScaleWidth = scaleWidth;
        lastScaleHeight = scaleHeight;
        handleAnimations(entity, partialTick);
        poseStack.method_22909();
        // As GeckoLib's renderFinal: the vanilla render (name tag, client mixins) runs last.
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    // GeckoLib's "moving" test: average horizontal speed at least 0.015 blocks a tick.
    private void handleAnimations(T entity, float partialTick) {
        class_243 velocity = entity.method_18798();
        boolean moving = (Math.abs(velocity.field_1352) + Math.abs(velocity.field_1350)) / 2 >= 0.015f;
        AnimatableManager<T> manager = entity.getAnimatableInstanceCache().getManagerForId(entity.method_5628());
        // Limb swing values are passed as 0, where GeckoLib computes them from a living entity's
        // walk animation.
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, moving);
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.handleAnimationState(state);
        }
    }
}
