/*
 * Supplies a GeckoLib model whose geometry, texture and animation files all come from one name,
 * and can turn a bone named "look" toward where the entity is looking. The three locations are set
 * in the constructor and returned unchanged for every object. After the parent applies animations
 * each frame, setLivingAnimations overwrites the look bone's rotation with head pitch and yaw when
 * look is enabled.
 */
package com.obsania.ascendant.client.render;

import com.obsania.ascendant.Ascendant;

import java.util.List;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class AscendantModel<T extends IAnimatable> extends AnimatedGeoModel<T> {

    private final ResourceLocation model, texture, animations;
    private final boolean look;

    /**
     * All three paths follow one scheme: name "ghoul" gives "geo/entity/ghoul.geo.json",
     * "textures/entity/ghoul.png" and "animations/entity/ghoul.animation.json" under Ascendant.id.
     */
    public AscendantModel(String name, boolean look) {
        this.model = Ascendant.id("geo/entity/" + name + ".geo.json");
        this.texture = Ascendant.id("textures/entity/" + name + ".png");
        this.animations = Ascendant.id("animations/entity/" + name + ".animation.json");
        this.look = look;
    }

    @Override
    public ResourceLocation getModelLocation(T object) {
        return this.model;
    }

    @Override
    public ResourceLocation getTextureLocation(T object) {
        return this.texture;
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable) {
        return this.animations;
    }

    @Override
    public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
        // The parent runs first, so the head angles set below replace any rotation the animation
        // gave the look bone this frame.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        if (this.look && customPredicate != null) {
            IBone bone = this.getAnimationProcessor().getBone("look");
            // A model without a "look" bone, or a frame with no EntityModelData, is left as
            // animated.
            if (bone == null) {
                return;
            }
            List<EntityModelData> data = customPredicate.getExtraDataOfType(EntityModelData.class);
            if (data.isEmpty()) {
                return;
            }
            // Angles arrive in degrees and are converted to radians, so a headPitch of 30 becomes
            // about 0.524. Only the first EntityModelData entry is used.
            bone.setRotationX(data.get(0).headPitch * (float) (Math.PI / 180.0));
            bone.setRotationY(data.get(0).netHeadYaw * (float) (Math.PI / 180.0));
        }
    }
}
