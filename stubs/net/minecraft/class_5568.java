// Stand-in for Minecraft 1.21.1 EntityLike (class_5568): what a world's entity storage knows of an entity.
package net.minecraft;

public interface class_5568 {
}
