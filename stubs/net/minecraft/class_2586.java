// Stand-in for Minecraft 1.21.1 BlockEntity (class_2586): type, position, state, world and NBT read/write.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> field_11864;
    @Nullable
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    protected boolean field_11865;
    private class_2680 field_11866;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos;
        this.field_11866 = state;
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {}

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {}

    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) {
        // Only the NBT read runs here, whereas vanilla's read also loads the block entity's data
        // components.
        method_11014(nbt, registries);
    }

    /** Vanilla flags the chunk for saving; there is no chunk storage here. */
    public void method_5431() {}

    public void method_31662(class_1937 world) { this.field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    public class_2591<?> method_11017() { return field_11864; }

    public boolean method_11015() { return field_11865; }

    public void method_11012() { this.field_11865 = true; }
}
