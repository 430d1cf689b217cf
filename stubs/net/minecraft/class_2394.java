// Stand-in for Minecraft 1.21.1 ParticleEffect (class_2394): a particle to spawn, with its type.
package net.minecraft;

public interface class_2394 {
}
