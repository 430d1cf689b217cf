// Stand-in for Minecraft 1.21.1 SoundInstance (class_1113): what a played sound is (id, volume, pitch).
package net.minecraft;

public interface class_1113 {
}
