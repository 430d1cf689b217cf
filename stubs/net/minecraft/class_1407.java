// Stand-in for Minecraft 1.21.1 BirdNavigation (class_1407): flying navigation.
package net.minecraft;

public class class_1407 extends class_1408 {
    private boolean canPathThroughDoors;
    private boolean canEnterOpenDoors;

    public class_1407(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    /**
     * Only stored; vanilla hands this flag to its path node maker.
     */
    public void method_6332(boolean canPathThroughDoors) { this.canPathThroughDoors = canPathThroughDoors; }

    public void method_6331(boolean canEnterOpenDoors) { this.canEnterOpenDoors = canEnterOpenDoors; }
}
