// Stand-in for Minecraft 1.21.1 PathNodeType (class_7): the node types the mod sets penalties for.
package net.minecraft;

public enum class_7 {
    field_14(-1.0f), // LAVA
    field_18(8.0f),  // WATER
    field_9(8.0f),   // DANGER_FIRE
    field_3(16.0f);  // DAMAGE_FIRE

    private final float field_13;

    class_7(float defaultPenalty) {
        this.field_13 = defaultPenalty;
    }
}
