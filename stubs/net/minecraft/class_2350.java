// Stand-in for Minecraft 1.21.1 Direction (class_2350): the six block faces, as a hit result's side.
package net.minecraft;

public enum class_2350 {
    field_11033, // DOWN
    field_11036, // UP
    field_11043, // NORTH
    field_11035, // SOUTH
    field_11039, // WEST
    field_11034  // EAST
}
