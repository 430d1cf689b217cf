// Stand-in for Minecraft 1.21.1 WitherSkeletonEntity (class_1639): a vanilla guard the mod's structure pools name by id.
package net.minecraft;

public class class_1639 extends class_1547 {
    public class_1639(class_1299<? extends class_1639> type, class_1937 world) {
        super(type, world);
    }
}
