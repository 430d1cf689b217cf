// Stand-in for GeckoLib 4 GeoModel: where an animatable's model, texture and animations live.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getTextureResource(T animatable);
}
