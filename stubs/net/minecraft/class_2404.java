// Stand-in for Minecraft 1.21.1 FluidBlock (class_2404): a block that holds a fluid's still state; no flow.
package net.minecraft;

public class class_2404 extends class_2248 {
    protected final class_3609 field_11279;

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) { return field_11279.method_15785(); }
}
