/*
 * Defines two tool tiers, one relic tier and two armor materials. tier wraps six values in an
 * anonymous class_1832 whose getters return them. armor turns a defense array into a per-slot
 * EnumMap, registers the material under the mod id and returns its registry holder. Repair
 * ingredients are passed as suppliers, so ModItems fields are read only when a repair ingredient
 * is requested, not while this class initializes.
 */
package com.obsania.ascendant.registry;

import com.obsania.ascendant.Ascendant;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModGear {
    private ModGear() {}

    public static final class_1832 RIFT_STEEL = tier(1400, 8.5f, 3f, class_3481.field_49926, 12,
            () -> class_1856.method_8091(ModItems.RIFT_STEEL_INGOT));
    public static final class_1832 VOID_STEEL = tier(2600, 9.5f, 5.5f, class_3481.field_49925, 16,
            () -> class_1856.method_8091(ModItems.VOID_STEEL_INGOT));
    /**
     * RELIC passes 0 for the third float and repairs with VOID_ESSENCE rather than an ingot.
     */
    public static final class_1832 RELIC = tier(2400, 9.0f, 0f, class_3481.field_49925, 18,
            () -> class_1856.method_8091(ModItems.VOID_ESSENCE));

    public static final class_6880<class_1741> RIFT_STEEL_ARMOR = armor("rift_steel",
            new int[]{3, 6, 8, 3}, 12, class_3417.field_15103, 2f, 0f,
            () -> class_1856.method_8091(ModItems.RIFT_STEEL_INGOT));
    public static final class_6880<class_1741> VOID_STEEL_ARMOR = armor("void_steel",
            new int[]{4, 7, 9, 4}, 16, class_3417.field_21866, 4f, 0.15f,
            () -> class_1856.method_8091(ModItems.VOID_STEEL_INGOT));

    public static final int RIFT_STEEL_DURABILITY = 35;
    public static final int VOID_STEEL_DURABILITY = 42;

    private static class_1832 tier(int durability, float speed, float attackDamage, class_6862<class_2248> incorrect,
                                   int enchantability, Supplier<class_1856> repair) {
        return new class_1832() {
            @Override public int method_8025() { return durability; }
            @Override public float method_8027() { return speed; }
            @Override public float method_8028() { return attackDamage; }
            @Override public class_6862<class_2248> method_58419() { return incorrect; }
            @Override public int method_8026() { return enchantability; }
            // The supplier runs on every call, so each call builds a new ingredient from the
            // current ModItems field.
            @Override public class_1856 method_8023() { return repair.get(); }
        };
    }

    private static class_6880<class_1741> armor(String name, int[] defense, int enchantability,
                                                class_6880<class_3414> equipSound,
                                                float toughness, float knockback,
                                                Supplier<class_1856> repair) {
        // class_156.method_654 fills the new map in place and returns it. defense needs at least
        // four entries, with indexes 0 to 3 feeding the first four slot constants in that order.
        EnumMap<class_1738.class_8051, Integer> defenseMap = class_156.method_654(new EnumMap<>(class_1738.class_8051.class), m -> {
            m.put(class_1738.class_8051.field_41937, defense[0]);
            m.put(class_1738.class_8051.field_41936, defense[1]);
            m.put(class_1738.class_8051.field_41935, defense[2]);
            m.put(class_1738.class_8051.field_41934, defense[3]);
            // The fifth slot is derived rather than passed in: it is defense[2] plus 3, so rift
            // steel gets 8 + 3 = 11 and void steel gets 9 + 3 = 12.
            m.put(class_1738.class_8051.field_48838, defense[2] + 3);
        });
        // The single layer entry reuses the material name as its id, so "rift_steel" names both
        // the registry key and the layer.
        return class_2378.method_47985(class_7923.field_48976, Ascendant.id(name),
                new class_1741(defenseMap, enchantability, equipSound, repair,
                        List.of(new class_1741.class_9196(Ascendant.id(name))), toughness, knockback));
    }
}
