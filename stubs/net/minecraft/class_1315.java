// Stand-in for Minecraft 1.21.1 EntityData (class_1315): spawn group data passed through initialize.
package net.minecraft;

public interface class_1315 {
}
