// Stand-in for Minecraft 1.21.1 UseAction (class_1839): how an item is held while in use.
package net.minecraft;

public enum class_1839 {
    field_8952, // NONE
    field_8949, // BLOCK
    field_8953  // BOW
}
