// Stand-in for GeckoLib 4 AnimatableManager: the named controllers one animatable instance registered.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> animationControllers;

    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>(4));
        animatable.registerControllers(registrar);
        this.animationControllers = registrar.build();
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return animationControllers;
    }

    public void tryTriggerAnimation(@Nullable String controllerName, String animName) {
        for (AnimationController<?> controller : animationControllers.values()) {
            if ((controllerName == null || controllerName.equals(controller.getName()))
                    && controller.tryTriggerAnimation(animName)) {
                return;
            }
        }
    }

    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            this.controllers.addAll(Arrays.asList(controllers));
            return this;
        }

        @SuppressWarnings("unchecked")
        private <A extends GeoAnimatable> Map<String, AnimationController<A>> build() {
            Map<String, AnimationController<A>> map = new LinkedHashMap<>();
            for (AnimationController<?> controller : controllers) {
                map.put(controller.getName(), (AnimationController<A>) controller);
            }
            return map;
        }
    }
}
