// Stand-in for GeckoLib 4 InstancedAnimatableInstanceCache: one manager per instance id (entity id), made on first use.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;

public class InstancedAnimatableInstanceCache extends AnimatableInstanceCache {
    protected final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public InstancedAnimatableInstanceCache(GeoAnimatable animatable) {
        super(animatable);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        // One manager per id; GeckoLib's instanced cache ignores the id and keeps one.
        return (AnimatableManager<T>) managers.computeIfAbsent(uniqueId, id -> new AnimatableManager<>(animatable));
    }
}
