// Stand-in for Minecraft 1.21.1 FlyingItemEntityRenderer (class_953): sprite renderer of thrown items; draws nothing.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    private final float field_17147;
    private final boolean field_21745;

    public class_953(class_5617.class_5618 ctx, float scale, boolean lit) {
        super(ctx);
        this.field_17147 = scale;
        this.field_21745 = lit;
    }
}
