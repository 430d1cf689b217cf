// Stand-in for GeckoLib 4 GeckoLibUtil: the instance-cache factory animatables call.
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.InstancedAnimatableInstanceCache;

public final class GeckoLibUtil {
    private GeckoLibUtil() {}

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // Always per-id; GeckoLib shares one cache for items.
        return new InstancedAnimatableInstanceCache(animatable);
    }
}
