// Stand-in for Minecraft 1.21.1 FluidState (class_3610): the stand-in world holds no fluids, so every state is empty.
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610();

    private class_3610() {}

    public boolean method_15769() { return true; }

    public boolean method_15767(class_6862<class_3611> tag) { return false; }
}
