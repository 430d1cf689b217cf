// Stand-in for Minecraft 1.21.1 CommandSource (class_2172): only the permission check commands ask of a source.
package net.minecraft;

public interface class_2172 {
    boolean method_9259(int level);
}
