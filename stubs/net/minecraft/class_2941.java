// Stand-in for Minecraft 1.21.1 TrackedDataHandler (class_2941): the type of a tracked value (no network codec here).
package net.minecraft;

public interface class_2941<T> {
}
