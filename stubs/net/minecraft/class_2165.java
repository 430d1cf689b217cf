// Stand-in for Minecraft 1.21.1 CommandOutput (class_2165): something that can receive command feedback.
package net.minecraft;

public interface class_2165 {
}
