// Stand-in for Minecraft 1.21.1 Rarity (class_1814): item rarity tiers.
package net.minecraft;

public enum class_1814 {
    field_8906, // COMMON, the default of Item.Settings
    field_8907, // UNCOMMON
    field_8903, // RARE
    field_8904  // EPIC
}
