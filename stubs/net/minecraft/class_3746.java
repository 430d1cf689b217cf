// Stand-in for Minecraft 1.21.1 TestableWorld (class_3746): what world-gen features may test.
package net.minecraft;

public interface class_3746 {
    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);
}
