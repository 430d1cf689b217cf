// Stand-in for Minecraft 1.21.1 FluidState (class_3610): a fluid's still state, or the empty state of every dry block.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610(null);

    @Nullable
    private final class_3611 fluid;

    class_3610(@Nullable class_3611 fluid) {
        this.fluid = fluid;
    }

    public boolean method_15769() { return fluid == null; }

    public boolean method_15767(class_6862<class_3611> tag) {
        return fluid != null && class_7923.field_41173.method_47983(fluid).method_40220(tag);
    }
}
