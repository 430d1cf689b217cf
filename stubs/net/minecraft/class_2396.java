// Stand-in for Minecraft 1.21.1 ParticleType (class_2396): a kind of particle; codecs are left out.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysShow;

    protected class_2396(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }
}
