// Stand-in for Fabric API's FabricDefaultAttributeRegistry: puts a mob type's default attributes into the game's table.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

public final class FabricDefaultAttributeRegistry {
    private FabricDefaultAttributeRegistry() {}

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        register(type, builder.method_26866());
    }

    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        // DefaultAttributeRegistry.get (method_26873) reads this same map when a living entity is built.
        class_5135.field_23730.put(type, container);
    }
}
