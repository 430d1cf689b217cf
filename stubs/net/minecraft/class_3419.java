// Stand-in for Minecraft 1.21.1 SoundCategory (class_3419): the sound categories the mod and entities use.
package net.minecraft;

public enum class_3419 {
    field_15251, // HOSTILE
    field_15254, // NEUTRAL, the entity default
    field_15248  // PLAYERS
}
