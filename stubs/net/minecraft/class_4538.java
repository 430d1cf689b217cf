// Stand-in for Minecraft 1.21.1 WorldView (class_4538): heightmap tops, chunk presence and the registry manager.
package net.minecraft;

public interface class_4538 extends class_1920 {
    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    default class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        return new class_2338(pos.method_10263(), method_8624(heightmap, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    /** Every chunk of the stand-in world counts as loaded. */
    default boolean method_22340(class_2338 pos) {
        return true;
    }
}
