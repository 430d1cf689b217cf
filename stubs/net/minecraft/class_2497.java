// Stand-in for Minecraft 1.21.1 NbtInt (class_2497): one int NBT value.
package net.minecraft;

public class class_2497 extends class_2514 {
    private final int value;

    public class_2497(int value) { this.value = value; }

    public static class_2497 method_23247(int value) { return new class_2497(value); }

    @Override
    public byte method_10711() { return 3; }

    @Override
    public Number method_10702() { return (Integer) value; }
}
