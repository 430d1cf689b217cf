// Stand-in for Minecraft 1.21.1 Formatting (class_124): the chat colours the mod names, with their RGB values.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public enum class_124 {
    field_1062(0x00AAAA), // DARK_AQUA
    field_1065(0xFFAA00), // GOLD
    field_1080(0xAAAAAA), // GRAY
    field_1075(0x55FFFF), // AQUA
    field_1061(0xFF5555), // RED
    field_1054(0xFFFF55); // YELLOW

    @Nullable
    private final Integer colorValue;

    class_124(@Nullable Integer colorValue) {
        this.colorValue = colorValue;
    }

    @Nullable
    public Integer method_532() {
        return this.colorValue;
    }
}
