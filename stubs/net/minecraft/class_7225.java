// Stand-in for Minecraft 1.21.1 RegistryWrapper (class_7225): only the lookup type that NBT read/write passes around.
package net.minecraft;

public interface class_7225<T> {
    /** Registry lookup handed to block entity and saved-state NBT code; the stand-in needs nothing from it. */
    interface class_7874 {
    }
}
