// Stand-in for Minecraft 1.21.1 LootableContainerBlockEntity (class_2621): keeps the loot table key and seed, saved in NBT.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2621 extends class_2624 implements class_8934 {
    @Nullable
    protected class_5321<class_52> field_12037;
    protected long field_12036;

    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Nullable
    @Override
    public class_5321<class_52> method_54869() { return field_12037; }

    @Override
    public void method_11285(@Nullable class_5321<class_52> lootTable) { this.field_12037 = lootTable; }

    @Override
    public void method_54866(long seed) { this.field_12036 = seed; }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        // The superclasses read nothing here, whereas vanilla's lockable container reads its lock
        // and custom name from the NBT.
        super.method_11014(nbt, registries);
        if (nbt.method_10573("LootTable", 8)) {
            field_12037 = class_5321.method_29179(class_7924.field_50079, class_2960.method_12829(nbt.method_10558("LootTable")));
            field_12036 = nbt.method_10537("LootTableSeed");
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        if (field_12037 != null) {
            nbt.method_10582("LootTable", field_12037.method_29177().toString());
            if (field_12036 != 0L) nbt.method_10544("LootTableSeed", field_12036);
        }
    }
}
