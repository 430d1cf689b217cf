// Stand-in for Minecraft 1.21.1 EquipmentSlot (class_1304): hand and armour slots.
package net.minecraft;

public enum class_1304 {
    field_6173("mainhand", false), // MAINHAND
    field_6171("offhand", false),  // OFFHAND
    field_6166("feet", true),      // FEET
    field_6172("legs", true),      // LEGS
    field_6174("chest", true),     // CHEST
    field_6169("head", true);      // HEAD

    private final String name;
    private final boolean armor;

    class_1304(String name, boolean armor) {
        this.name = name;
        this.armor = armor;
    }
}
