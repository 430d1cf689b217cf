// Stand-in for Minecraft 1.21.1 Targeter (class_8152): something that has a target.
package net.minecraft;

public interface class_8152 {
    class_1309 method_5968();
}
