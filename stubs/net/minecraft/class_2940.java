// Stand-in for Minecraft 1.21.1 TrackedData (class_2940): id and handler of one data-tracker entry.
package net.minecraft;

public record class_2940<T>(int comp_2327, class_2941<T> comp_2328) {
}
