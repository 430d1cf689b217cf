// Stand-in for Minecraft 1.21.1 BeaconBlockEntityRenderer (class_822): the static beam drawer, recording the last beam.
package net.minecraft;

public class class_822 {
    public static final class_2960 field_4338 = class_2960.method_60656("textures/entity/beacon_beam.png");

    // Host-readable: ARGB colour of the last beam asked for (no pixels are drawn).
    public static int lastBeamColor;

    public static void method_3545(class_4587 matrices, class_4597 vertexConsumers, class_2960 textureId,
            float tickDelta, float heightScale, long worldTime, int yOffset, int maxY, int color,
            float innerRadius, float outerRadius) {
        lastBeamColor = color;
    }
}
