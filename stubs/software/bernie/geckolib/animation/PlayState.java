// Stand-in for GeckoLib 4 PlayState: whether a controller keeps playing after its handler ran.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
