// Stand-in for Minecraft 1.21.1 NbtByte (class_2481): one byte NBT value.
package net.minecraft;

public class class_2481 extends class_2514 {
    private final byte value;

    public class_2481(byte value) { this.value = value; }

    /**
     * Always allocates a new value, whereas vanilla returns a cached instance for each byte.
     */
    public static class_2481 method_23233(byte value) { return new class_2481(value); }

    public static class_2481 method_23234(boolean value) { return new class_2481((byte) (value ? 1 : 0)); }

    @Override
    public byte method_10711() { return 1; }

    @Override
    public Number method_10702() { return (Byte) value; }
}
