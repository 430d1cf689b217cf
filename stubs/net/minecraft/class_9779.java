// Stand-in for Minecraft 1.21.1 RenderTickCounter (class_9779): the frame's tick delta handed to HUD callbacks.
package net.minecraft;

public interface class_9779 {
    class_9779 field_51955 = new class_9780(0.0f);

    class class_9780 implements class_9779 {
        private final float field_51957;

        public class_9780(float value) {
            this.field_51957 = value;
        }
    }
}
