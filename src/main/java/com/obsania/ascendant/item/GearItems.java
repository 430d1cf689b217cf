/*
 * Item subclasses for weapons, tools, armor and a bow, each holding a translation key that it
 * writes into the tooltip list it is given. The sword, axe, pickaxe and bow share the static lines
 * helper and pass a null set key, so each adds one line in the first formatting. The armor adds
 * its own set line in the second formatting instead. The bow also keeps a supplier for the item it
 * accepts as repair material, and resolves it on every check.
 */
package com.obsania.ascendant.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_6880;

public final class GearItems {
    private GearItems() {
    }

    /**
     * Adds a translated line for key in one formatting, then a second line for setKey in another
     * formatting only when setKey is non-null; every caller in this file passes null, so each adds
     * exactly one line.
     */
    static void lines(String key, String setKey, List<class_2561> tooltip) {
        tooltip.add(class_2561.method_43471(key).method_27692(class_124.field_1080));
        if (setKey != null) {
            tooltip.add(class_2561.method_43471(setKey).method_27692(class_124.field_1062));
        }
    }

    public static class Sword extends class_1829 {
        /**
         * Translation key for the tooltip line; it is stored as given, with no null check.
         */
        private final String key;

        public Sword(class_1832 tier, String key, class_1792.class_1793 properties) {
            super(tier, properties);
            this.key = key;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
            GearItems.lines(this.key, null, tooltip);
        }
    }

    public static class Axe extends class_1743 {
        private final String key;

        public Axe(class_1832 tier, String key, class_1792.class_1793 properties) {
            super(tier, properties);
            this.key = key;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
            GearItems.lines(this.key, null, tooltip);
        }
    }

    public static class Pickaxe extends class_1810 {
        private final String key;

        public Pickaxe(class_1832 tier, String key, class_1792.class_1793 properties) {
            super(tier, properties);
            this.key = key;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
            GearItems.lines(this.key, null, tooltip);
        }
    }

    public static class Armor extends class_1738 {
        /**
         * Translation key for the armor's set line, which is the only line this class adds, in the
         * same formatting that lines uses for set keys.
         */
        private final String setKey;

        public Armor(class_6880<class_1741> material, class_1738.class_8051 type, String setKey, class_1792.class_1793 properties) {
            super(material, type, properties);
            this.setKey = setKey;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
            tooltip.add(class_2561.method_43471(this.setKey).method_27692(class_124.field_1062));
        }
    }

    public static class Bow extends class_1753 {
        private final String key;
        /**
         * The supplier is kept rather than resolved in the constructor, so the repair item does
         * not have to exist when the bow is built.
         */
        private final Supplier<class_1792> repair;

        public Bow(String key, Supplier<class_1792> repair, class_1792.class_1793 properties) {
            super(properties);
            this.key = key;
            this.repair = repair;
        }

        /**
         * Returns true only when the candidate's item is the same instance the supplier returns,
         * compared by reference; the bow's own stack is not consulted.
         */
        @Override
        public boolean method_7878(class_1799 stack, class_1799 candidate) {
            return candidate.method_7909() == this.repair.get();
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
            GearItems.lines(this.key, null, tooltip);
        }
    }
}
