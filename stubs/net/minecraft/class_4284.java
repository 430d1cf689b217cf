// Stand-in for Minecraft 1.21.1 DataFixTypes (class_4284): only a type for PersistentState.Type; no data fixing here.
package net.minecraft;

public enum class_4284 {
}
