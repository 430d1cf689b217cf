// Stand-in for GeckoLib 4 GeoEntity: an animated entity; triggered animations reach its controllers directly.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import org.jetbrains.annotations.Nullable;

public interface GeoEntity extends GeoAnimatable {
    // GeckoLib sends a server trigger to the tracking clients; in the one-JVM game the entity's manager takes it.
    default void triggerAnim(@Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628())
                .tryTriggerAnimation(controllerName, animName);
    }
}
