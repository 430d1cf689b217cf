// Stand-in for Minecraft 1.21.1 HostileEntity (class_1588): hostile attributes and the dark-spawn rules.
package net.minecraft;

public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 5;
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    @Override
    public class_3419 method_5634() { return class_3419.field_15251; }

    // Only block light is known here: dark means no block light at the position.
    public static boolean method_20679(class_5425 world, class_2338 pos, class_5819 random) {
        return world.method_8314(class_1944.field_9282, pos) == 0;
    }

    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason,
            class_2338 pos, class_5819 random) {
        return world.method_8407() != class_1267.field_5801
                && (spawnReason == class_3730.field_16469 || method_20679(world, pos, random));
    }

    public static boolean method_20681(class_1299<? extends class_1588> type, class_1936 world, class_3730 spawnReason,
            class_2338 pos, class_5819 random) {
        // Checks only difficulty; Minecraft also requires a block below that allows spawning.
        return world.method_8407() != class_1267.field_5801;
    }
}
