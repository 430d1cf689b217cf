// Stand-in for Minecraft 1.21.1 Vec3d (class_243): an immutable double vector with vanilla's maths.
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);

    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public static class_243 method_24953(class_2382 vec) {
        return new class_243(vec.method_10263() + 0.5, vec.method_10264() + 0.5, vec.method_10260() + 0.5);
    }

    // Unit look vector for a pitch/yaw pair in degrees, as vanilla computes it.
    public static class_243 method_1030(float pitch, float yaw) {
        float f = class_3532.method_15362(-yaw * (float) (Math.PI / 180.0) - (float) Math.PI);
        float g = class_3532.method_15374(-yaw * (float) (Math.PI / 180.0) - (float) Math.PI);
        float h = -class_3532.method_15362(-pitch * (float) (Math.PI / 180.0));
        float i = class_3532.method_15374(-pitch * (float) (Math.PI / 180.0));
        return new class_243(g * h, i, f * h);
    }

    public class_243 method_1029() {
        double d = Math.sqrt(this.field_1352 * this.field_1352 + this.field_1351 * this.field_1351 + this.field_1350 * this.field_1350);
        return d < 1.0E-4 ? field_1353 : new class_243(this.field_1352 / d, this.field_1351 / d, this.field_1350 / d);
    }

    public double method_1026(class_243 vec) {
        return this.field_1352 * vec.field_1352 + this.field_1351 * vec.field_1351 + this.field_1350 * vec.field_1350;
    }

    public class_243 method_1020(class_243 vec) {
        return this.method_1023(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    public class_243 method_1023(double x, double y, double z) {
        return this.method_1031(-x, -y, -z);
    }

    public class_243 method_1019(class_243 vec) {
        return this.method_1031(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(this.field_1352 + x, this.field_1351 + y, this.field_1350 + z);
    }

    public double method_1025(class_243 vec) {
        double dx = vec.field_1352 - this.field_1352;
        double dy = vec.field_1351 - this.field_1351;
        double dz = vec.field_1350 - this.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_1021(double value) {
        return this.method_18805(value, value, value);
    }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(this.field_1352 * x, this.field_1351 * y, this.field_1350 * z);
    }

    public double method_1033() {
        return Math.sqrt(this.method_1027());
    }

    public double method_1027() {
        return this.field_1352 * this.field_1352 + this.field_1351 * this.field_1351 + this.field_1350 * this.field_1350;
    }

    public class_243 method_1024(float angle) {
        float f = class_3532.method_15362(angle);
        float g = class_3532.method_15374(angle);
        double x = this.field_1352 * f + this.field_1350 * g;
        double z = this.field_1350 * f - this.field_1352 * g;
        return new class_243(x, this.field_1351, z);
    }

    @Override
    public double method_10216() {
        return this.field_1352;
    }

    @Override
    public double method_10214() {
        return this.field_1351;
    }

    @Override
    public double method_10215() {
        return this.field_1350;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_243 v && Double.compare(v.field_1352, this.field_1352) == 0
                && Double.compare(v.field_1351, this.field_1351) == 0 && Double.compare(v.field_1350, this.field_1350) == 0;
    }

    @Override
    public int hashCode() {
        long l = Double.doubleToLongBits(this.field_1352);
        int i = (int) (l ^ l >>> 32);
        l = Double.doubleToLongBits(this.field_1351);
        i = 31 * i + (int) (l ^ l >>> 32);
        l = Double.doubleToLongBits(this.field_1350);
        return 31 * i + (int) (l ^ l >>> 32);
    }

    @Override
    public String toString() {
        return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")";
    }
}
