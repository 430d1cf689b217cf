// Stand-in for Minecraft 1.21.1 Structure (class_3195): only a type for structure tags; no structures generate.
package net.minecraft;

public abstract class class_3195 {
    protected class_3195() {}
}
