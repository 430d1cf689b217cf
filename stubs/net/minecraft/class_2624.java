// Stand-in for Minecraft 1.21.1 LockableContainerBlockEntity (class_2624): a named container block entity (no slots kept).
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
