// Stand-in for Minecraft 1.21.1 LootTable (class_52): only a type for loot-table registry keys; no loot is rolled.
package net.minecraft;

public class class_52 {
    private class_52() {}
}
