// Stand-in for Minecraft 1.21.1 Fluid (class_3611): a registered fluid with one (still) state, and its tags.
package net.minecraft;

public abstract class class_3611 {
    private final class_3610 defaultState = new class_3610(this);

    protected class_3611() {}

    public final class_3610 method_15785() { return defaultState; }
}
