// Stand-in for Minecraft 1.21.1 AttributeModifierSlot (class_9274): the slot group an item's attribute modifier applies in.
package net.minecraft;

public enum class_9274 {
    field_49217, // MAINHAND
    field_49220, // FEET
    field_49221, // LEGS
    field_49222, // CHEST
    field_49223, // HEAD
    field_50128  // BODY
}
