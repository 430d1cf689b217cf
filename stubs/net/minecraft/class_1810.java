// Stand-in for Minecraft 1.21.1 PickaxeItem (class_1810): a mining tool for the pickaxe-mineable blocks.
package net.minecraft;

public class class_1810 extends class_1766 {
    public class_1810(class_1832 material, class_1792.class_1793 settings) {
        super(material, class_3481.field_33715, settings);
    }
}
