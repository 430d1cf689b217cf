// Stand-in for Minecraft 1.21.1 SpawnGroup (class_1311): spawn categories with their mob caps.
package net.minecraft;

public enum class_1311 {
    field_6302("monster", 70, false, false), // MONSTER
    field_17715("misc", -1, true, true);     // MISC

    private final String name;
    private final int capacity;
    private final boolean peaceful;
    private final boolean rare;

    class_1311(String name, int capacity, boolean peaceful, boolean rare) {
        this.name = name;
        this.capacity = capacity;
        this.peaceful = peaceful;
        this.rare = rare;
    }
}
