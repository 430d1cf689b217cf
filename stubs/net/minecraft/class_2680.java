// Stand-in for Minecraft 1.21.1 BlockState (class_2680): a block's (single, property-less) state.
package net.minecraft;

public final class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block) {
        super(block);
    }

    @Override
    protected class_2680 method_26233() { return this; }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.method_10221(owner) + "}"; }
}
