// Stand-in for Minecraft 1.21.1 EntityRenderer (class_897): the base every entity renderer ends in; draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    protected float field_4673;

    protected class_897(class_5617.class_5618 ctx) {
        this.field_4676 = ctx.method_32166();
    }

    // Vanilla draws the name label here; left out. Client mixins hook this method (e.g. at TAIL).
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
    }
}
