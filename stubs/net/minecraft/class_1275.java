// Stand-in for Minecraft 1.21.1 Nameable (class_1275): name, custom name and display name of a thing.
package net.minecraft;

public interface class_1275 {
}
