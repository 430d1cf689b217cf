// Stand-in for Minecraft 1.21.1 LootableInventory (class_8934): a container that keeps a loot table key and seed (never rolled here).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_8934 extends class_1263 {
    @Nullable
    class_5321<class_52> method_54869();

    void method_11285(@Nullable class_5321<class_52> lootTable);

    void method_54866(long seed);

    default void method_54867(class_5321<class_52> lootTable, long seed) {
        method_11285(lootTable);
        method_54866(seed);
    }
}
