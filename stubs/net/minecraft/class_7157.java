// Stand-in for Minecraft 1.21.1 CommandRegistryAccess (class_7157): passed to registration; no registry lookups here.
package net.minecraft;

public interface class_7157 {
}
