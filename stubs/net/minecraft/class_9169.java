// Stand-in for Minecraft 1.21.1 SpawnLocationTypes (class_9169): spawn locations (no block checks here).
package net.minecraft;

public interface class_9169 {
    class_9168 field_48745 = (world, pos, type) -> true; // ON_GROUND
}
