// Stand-in for Minecraft 1.21.1 WorldAccess (class_1936): the world as entities and features see it.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public interface class_1936 extends class_1924, class_4538, class_3746, class_1945 {
    class_1267 method_8407();

    class_1266 method_8404(class_2338 pos);

    @Nullable
    MinecraftServer method_8503();

    void method_8396(@Nullable class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    @Override
    default class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        return class_4538.super.method_8598(heightmap, pos);
    }
}
