// Stand-in for Minecraft 1.21.1 TestableWorld (class_3746): what world-gen features may test.
package net.minecraft;

public interface class_3746 {
}
