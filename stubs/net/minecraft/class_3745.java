// Stand-in for Minecraft 1.21.1 CrossbowUser (class_3745): a ranged mob that knows its target.
package net.minecraft;

public interface class_3745 extends class_1603 {
    class_1309 method_5968();
}
