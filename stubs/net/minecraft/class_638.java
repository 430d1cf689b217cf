// Stand-in for Minecraft 1.21.1 ClientWorld (class_638): the client's world, holding and ticking its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

public class class_638 extends class_1937 {
    // Vanilla takes the network handler, properties, dimension and renderer; here it is the client overworld.
    public class_638() {
        super(class_1937.field_25179, true);
    }

    // Ticks every entity not removed, dropping removed ones.
    public void method_18116() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481()) {
                entities.remove(entity);
            } else {
                method_18646(entity);
            }
        }
    }

    public void method_18646(class_1297 entity) {
        entity.field_6012++;
        entity.method_5773();
    }

    // Vanilla ticks the client clock here (tickTime); hosts may also sync it with setTime.
    public void method_8441(BooleanSupplier shouldKeepTicking) {
        time++;
    }
}
