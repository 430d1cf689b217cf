// Stand-in for Minecraft 1.21.1 DataTracked (class_9221): owner of a data tracker.
package net.minecraft;

public interface class_9221 {
}
