// Stand-in for Minecraft 1.21.1 Monster (class_1569): marker for hostile creatures.
package net.minecraft;

public interface class_1569 {
}
