// Stand-in for Minecraft 1.21.1 MathHelper (class_3532): the helpers the mod calls, computed with java.lang.Math.
package net.minecraft;

/**
 * Sine and cosine use java.lang.Math, not Minecraft's lookup table, so results may differ.
 */
public class class_3532 {
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_15341(float dividend, float divisor) {
        return (dividend % divisor + divisor) % divisor;
    }

    public static double method_15367(double dividend, double divisor) {
        return (dividend % divisor + divisor) % divisor;
    }
}
