// Stand-in for Minecraft 1.21.1 NamedScreenHandlerFactory (class_3908): something that opens a named screen; only its name here.
package net.minecraft;

public interface class_3908 {
}
