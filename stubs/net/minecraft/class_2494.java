// Stand-in for Minecraft 1.21.1 NbtFloat (class_2494): one float NBT value.
package net.minecraft;

public class class_2494 extends class_2514 {
    private final float value;

    public class_2494(float value) { this.value = value; }

    public static class_2494 method_23244(float value) { return new class_2494(value); }

    @Override
    public byte method_10711() { return 5; }

    @Override
    public Number method_10702() { return (Float) value; }
}
