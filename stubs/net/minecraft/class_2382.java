// Stand-in for Minecraft 1.21.1 Vec3i (class_2382): an immutable integer x/y/z triple.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    /**
     * These coordinates are final here. In vanilla they can be changed through protected setters,
     * which the mutable block position uses.
     */
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() {
        return this.x;
    }

    public int method_10264() {
        return this.y;
    }

    public int method_10260() {
        return this.z;
    }

    public double method_10262(class_2382 vec) {
        double dx = this.x - vec.x;
        double dy = this.y - vec.y;
        double dz = this.z - vec.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2382 v && this.x == v.x && this.y == v.y && this.z == v.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public int compareTo(class_2382 v) {
        if (this.y != v.y) return this.y - v.y;
        return this.z == v.z ? this.x - v.x : this.z - v.z;
    }

    @Override
    public String toString() {
        return "[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
