// Stand-in for Minecraft 1.21.1 SpawnReason (class_3730): the spawn reasons the mod distinguishes.
package net.minecraft;

public enum class_3730 {
    field_16459, // NATURAL
    field_16472, // CHUNK_GENERATION
    field_16469, // SPAWNER
    field_16474, // STRUCTURE
    field_16471, // MOB_SUMMONED
    field_16467, // EVENT
    field_16465, // SPAWN_EGG
    field_16462, // COMMAND
    field_16470; // DISPENSER
}
