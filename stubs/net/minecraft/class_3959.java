// Stand-in for Minecraft 1.21.1 RaycastContext (class_3959): a ray from start to end and what it collides with.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Shape type, fluid handling and entity are kept but never read, unlike vanilla.
 */
public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    @Nullable
    private final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, @Nullable class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.entity = entity;
    }

    public class_243 method_17750() { return start; }

    public class_243 method_17747() { return end; }

    public enum class_3960 {
        field_17558;
    }

    public enum class_242 {
        field_1348;
    }
}
