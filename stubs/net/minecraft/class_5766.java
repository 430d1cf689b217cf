// Stand-in for Minecraft 1.21.1 AmphibiousSwimNavigation (class_5766): navigation over land and water.
package net.minecraft;

public class class_5766 extends class_1409 {
    public class_5766(class_1308 entity, class_1937 world) {
        super(entity, world);
    }
}
