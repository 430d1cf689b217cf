// Stand-in for Minecraft 1.21.1 SpawnGroup (class_1311): spawn categories with their mob caps.
package net.minecraft;

public enum class_1311 {
    field_6302("monster", 70, false, false), // MONSTER
    field_6294("creature", 10, true, true),  // CREATURE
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

    public String method_6133() { return name; }

    public int method_6134() { return capacity; }

    public boolean method_6136() { return peaceful; }

    public boolean method_6135() { return rare; }
}
