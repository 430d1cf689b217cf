// Stand-in for Minecraft 1.21.1 BowItem (class_1753): a ranged weapon held in use for up to 72000 ticks (no arrows are shot).
package net.minecraft;

public class class_1753 extends class_1811 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
}
