// Stand-in for Minecraft 1.21.1 HitResult (class_239): where a ray or projectile hit, and what kind of hit.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 field_1329;

    protected class_239(class_243 pos) {
        this.field_1329 = pos;
    }

    public abstract class_240 method_17783();

    public class_243 method_17784() {
        return this.field_1329;
    }

    public enum class_240 {
        field_1333, // MISS
        field_1332, // BLOCK
        field_1331  // ENTITY
    }
}
