// Stand-in for Minecraft 1.21.1 Biome (class_1959): only a type for biome keys; there is no world generation.
package net.minecraft;

public final class class_1959 {
    private class_1959() {}
}
