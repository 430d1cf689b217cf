// Stand-in for Minecraft 1.21.1 Inventory (class_1263): only what the chest stand-in needs.
package net.minecraft;

public interface class_1263 {
}
