// Stand-in for Minecraft 1.21.1 Random (class_5819): the random source interface, created over java.util.Random.
package net.minecraft;

/**
 * Wraps a plain java.util.Random, without the game's check that throws when one random source is
 * used from two threads.
 */
public interface class_5819 {
    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            @Override public int method_43048(int bound) { return random.nextInt(bound); }
            @Override public long method_43055() { return random.nextLong(); }
            @Override public float method_43057() { return random.nextFloat(); }
            @Override public double method_43058() { return random.nextDouble(); }
        };
    }

    int method_43048(int bound);

    long method_43055();

    float method_43057();

    double method_43058();
}
