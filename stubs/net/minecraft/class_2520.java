// Stand-in for Minecraft 1.21.1 NbtElement (class_2520): the common type of every NBT value.
package net.minecraft;

public interface class_2520 {
    /** Type id as vanilla numbers it: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
    byte method_10711();

    String method_10714();
}
