// Stand-in for Minecraft 1.21.1 StringVisitable (class_5348): anything that yields a plain string; the visitor API is left out.
package net.minecraft;

public interface class_5348 {
    String getString();
}
