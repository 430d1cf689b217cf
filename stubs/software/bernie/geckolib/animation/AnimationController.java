// Stand-in for GeckoLib 4 AnimationController: picks the animation each render; no keyframes or timing.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>(0);
    protected RawAnimation triggeredAnimation;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) {
            return false;
        }
        // GeckoLib also restarts a stopped controller at this point; this stub only stores the
        // animation for the next render.
        triggeredAnimation = anim;
        return true;
    }

    public void setAnimation(RawAnimation rawAnimation) {
        currentRawAnimation = rawAnimation;
    }

    // Protected in GeckoLib (run from the model each frame); public here so the renderer stand-in can run it.
    // With no timing, a triggered animation plays for exactly one render.
    public PlayState handleAnimationState(AnimationState<T> state) {
        state.withController(this);
        PlayState result;
        if (triggeredAnimation != null) {
            setAnimation(triggeredAnimation);
            triggeredAnimation = null;
            result = PlayState.CONTINUE;
        } else {
            result = stateHandler.handle(state);
        }
        animationState = result == PlayState.STOP ? State.STOPPED : State.RUNNING;
        return result;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    /**
     * GeckoLib's State also has TRANSITIONING and PAUSED; here a controller is only running or
     * stopped.
     */
    public enum State {
        RUNNING,
        STOPPED
    }
}
