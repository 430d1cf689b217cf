// Stand-in for Minecraft 1.21.1 CrossbowItem (class_1764): a ranged weapon; only its type is used.
package net.minecraft;

public class class_1764 extends class_1811 {
    public class_1764(class_1792.class_1793 settings) {
        super(settings);
    }
}
