// Stand-in for Minecraft 1.21.1 NbtLong (class_2503): one long NBT value.
package net.minecraft;

public class class_2503 extends class_2514 {
    private final long value;

    public class_2503(long value) { this.value = value; }

    public static class_2503 method_23251(long value) { return new class_2503(value); }

    @Override
    public byte method_10711() { return 4; }

    @Override
    public Number method_10702() { return (Long) value; }
}
