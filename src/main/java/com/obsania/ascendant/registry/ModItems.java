/*
 * Registers the mod's items as static final fields, so loading the class once (see register())
 * runs every registration from top to bottom. Most fields go through item(), which registers under
 * an Ascendant id and can also append the item to TAB_ITEMS. armor() and relic() build item
 * properties first and then call item(); block() registers on its own, and egg() builds spawn-egg
 * ids from entity ids. The static block adds the spawn eggs after all the fields above it. TAB is
 * registered last, with a content callback that replays TAB_ITEMS, so the tab lists items in the
 * order they were registered.
 */
package com.obsania.ascendant.registry;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.item.GearItems;
import com.obsania.ascendant.item.RebirthScrollItem;
import com.obsania.ascendant.item.RiftCompassItem;
import com.obsania.ascendant.item.TomeItem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_1829;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** Custom items: materials, weapons, armor, and rift gear. */
public final class ModItems {
    private ModItems() {}

    /**
     * Holds the creative-tab contents in registration order. It must stay declared above every
     * field that calls item(), armor(), relic(), block() or egg(), because static initializers run
     * top to bottom and an earlier call would find this list still null.
     */
    private static final List<class_1792> TAB_ITEMS = new ArrayList<>();

    /**
     * Registers item under Ascendant.id(id) and returns the same instance so a field can hold it;
     * inTab false registers the item but leaves it out of TAB_ITEMS, as the four items near the
     * end do.
     */
    private static class_1792 item(String id, class_1792 item, boolean inTab) {
        class_2378.method_10230(class_7923.field_41178, Ascendant.id(id), item);
        if (inTab) {
            TAB_ITEMS.add(item);
        }
        return item;
    }

    private static class_1792 armor(
            String id,
            class_6880<class_1741> material,
            class_1738.class_8051 type,
            int durability,
            String setKey,
            boolean fireResistant) {
        // The armor type turns the base durability into this slot's durability via method_56690,
        // and method_7895 applies it, the same setter the bows call with fixed values.
        class_1792.class_1793 props = new class_1792.class_1793().method_7895(type.method_56690(durability));
        // Void Steel pieces pass true here and Rift Steel pieces pass false.
        if (fireResistant) {
            props.method_24359();
        }
        // Armor always goes into the tab; setKey goes to GearItems.Armor as given and is shared by
        // all four pieces of a set.
        return item(id, new GearItems.Armor(material, type, setKey, props), true);
    }

    /** A relic is a fire-proof sword with its own description key. */
    private static class_1792 relic(String id, int attackDmg, float attackSpd, class_1814 rarity) {
        // The description key is built from the id, e.g. captains_blade gives
        // item.ascendant.captains_blade.desc; every relic uses ModGear.RELIC both as the sword
        // material and in the attribute call, so relics differ only in damage, speed and rarity.
        return item(id, new GearItems.Sword(
                ModGear.RELIC,
                "item.ascendant." + id + ".desc",
                new class_1792.class_1793()
                        .method_7894(rarity)
                        .method_24359()
                        .method_57348(class_1829.method_57394(ModGear.RELIC, attackDmg, attackSpd))), true);
    }

    /**
     * Block items skip item(): they take the block's own registry id, so the item and its block
     * share one id, and they are always added to the tab.
     */
    private static class_1792 block(class_2248 block, class_1814 rarity) {
        class_1792 item = new class_1747(block, new class_1792.class_1793().method_7894(rarity));
        class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), item);
        TAB_ITEMS.add(item);
        return item;
    }

    /** Spawn egg for one of our mobs, using the given colors. */
    private static void egg(class_1299<? extends class_1308> type, int primary, int secondary) {
        // The egg id is the entity's registry path plus _spawn_egg, e.g. a mob registered with
        // path cave_stalker gets cave_stalker_spawn_egg; the registered egg is not kept in any
        // field.
        String id = class_7923.field_41177.method_10221(type).method_12832() + "_spawn_egg";
        item(id, new class_1826(type, primary, secondary, new class_1792.class_1793()), true);
    }

    // Materials and utility items.
    public static final class_1792 RIFT_SHARD = item("rift_shard",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8907)), true);
    public static final class_1792 REBIRTH_SCROLL = item("rebirth_scroll",
            new RebirthScrollItem(new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8903)), true);
    public static final class_1792 RIFT_COMPASS = item("rift_compass",
            new RiftCompassItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)), true);

    // Block items.
    public static final class_1792 RIFT_ALTAR = block(ModBlocks.RIFT_ALTAR, class_1814.field_8907);
    public static final class_1792 BOSS_ALTAR = block(ModBlocks.BOSS_ALTAR, class_1814.field_8904);
    public static final class_1792 ASHEN_INSIGNIA = block(ModBlocks.ASHEN_INSIGNIA, class_1814.field_8903);
    public static final class_1792 GRAVE_LANTERN = block(ModBlocks.GRAVE_LANTERN, class_1814.field_8903);
    public static final class_1792 EMBER_HEART = block(ModBlocks.EMBER_HEART, class_1814.field_8904);
    public static final class_1792 HOLLOW_CROWN = block(ModBlocks.HOLLOW_CROWN, class_1814.field_8904);
    public static final class_1792 RIFT_STEEL_INGOT = item("rift_steel_ingot",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8907)), true);

    // Void Steel materials.
    public static final class_1792 VOID_ESSENCE = item("void_essence",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8903)), true);
    /**
     * Unlike VOID_ESSENCE, the ingot also calls method_24359, the same call armor() makes for
     * fire-resistant pieces and relic() makes for its fire-proof swords.
     */
    public static final class_1792 VOID_STEEL_INGOT = item("void_steel_ingot",
            new class_1792(new class_1792.class_1793().method_7894(class_1814.field_8903).method_24359()), true);

    /**
     * Both tomes share TomeItem and differ only by Kind, the value passed to method_7889 (16 here,
     * 64 for the experience tome) and rarity.
     */
    public static final class_1792 SKILL_TOME = item("skill_tome",
            new TomeItem(TomeItem.Kind.SKILL, new class_1792.class_1793().method_7889(16).method_7894(class_1814.field_8904)), true);
    public static final class_1792 EXPERIENCE_TOME = item("experience_tome",
            new TomeItem(TomeItem.Kind.EXPERIENCE, new class_1792.class_1793().method_7889(64).method_7894(class_1814.field_8907)), true);

    // Rift Steel gear.
    public static final class_1792 RIFT_STEEL_SWORD = item("rift_steel_sword",
            new GearItems.Sword(ModGear.RIFT_STEEL, "item.ascendant.rift_steel.weapon",
                    new class_1792.class_1793().method_57348(
                            class_1829.method_57394(ModGear.RIFT_STEEL, 2, -2.0f))), true);

    /**
     * The sword, axe and pickaxe of each steel use the same attribute numbers (2 and -2.0, 5.0 and
     * -3.0, 1.0 and -2.8), so their stats differ between steels only through the ModGear material;
     * all three tools of a steel share one weapon description key.
     */
    public static final class_1792 RIFT_STEEL_AXE = item("rift_steel_axe",
            new GearItems.Axe(ModGear.RIFT_STEEL, "item.ascendant.rift_steel.weapon",
                    new class_1792.class_1793().method_57348(
                            class_1766.method_57346(ModGear.RIFT_STEEL, 5.0f, -3.0f))), true);

    public static final class_1792 RIFT_STEEL_PICKAXE = item("rift_steel_pickaxe",
            new GearItems.Pickaxe(ModGear.RIFT_STEEL, "item.ascendant.rift_steel.weapon",
                    new class_1792.class_1793().method_57348(
                            class_1766.method_57346(ModGear.RIFT_STEEL, 1.0f, -2.8f))), true);

    /**
     * The four armor calls pass the same material, durability and set key, and only the slot
     * constant changes; false keeps Rift Steel armor from calling method_24359.
     */
    public static final class_1792 RIFT_STEEL_HELMET = armor("rift_steel_helmet", ModGear.RIFT_STEEL_ARMOR, class_1738.class_8051.field_41934, ModGear.RIFT_STEEL_DURABILITY, "item.ascendant.rift_steel.set", false);
    public static final class_1792 RIFT_STEEL_CHESTPLATE = armor("rift_steel_chestplate", ModGear.RIFT_STEEL_ARMOR, class_1738.class_8051.field_41935, ModGear.RIFT_STEEL_DURABILITY, "item.ascendant.rift_steel.set", false);
    public static final class_1792 RIFT_STEEL_LEGGINGS = armor("rift_steel_leggings", ModGear.RIFT_STEEL_ARMOR, class_1738.class_8051.field_41936, ModGear.RIFT_STEEL_DURABILITY, "item.ascendant.rift_steel.set", false);
    public static final class_1792 RIFT_STEEL_BOOTS = armor("rift_steel_boots", ModGear.RIFT_STEEL_ARMOR, class_1738.class_8051.field_41937, ModGear.RIFT_STEEL_DURABILITY, "item.ascendant.rift_steel.set", false);

    // Void Steel gear.
    public static final class_1792 VOID_STEEL_SWORD = item("void_steel_sword",
            new GearItems.Sword(ModGear.VOID_STEEL, "item.ascendant.void_steel.weapon",
                    new class_1792.class_1793().method_24359().method_57348(
                            class_1829.method_57394(ModGear.VOID_STEEL, 2, -2.0f))), true);
    /**
     * The Void Steel tools match the Rift Steel ones except for ModGear.VOID_STEEL and the added
     * method_24359 call.
     */
    public static final class_1792 VOID_STEEL_AXE = item("void_steel_axe",
            new GearItems.Axe(ModGear.VOID_STEEL, "item.ascendant.void_steel.weapon",
                    new class_1792.class_1793().method_24359().method_57348(
                            class_1766.method_57346(ModGear.VOID_STEEL, 5.0f, -3.0f))), true);
    public static final class_1792 VOID_STEEL_PICKAXE = item("void_steel_pickaxe",
            new GearItems.Pickaxe(ModGear.VOID_STEEL, "item.ascendant.void_steel.weapon",
                    new class_1792.class_1793().method_24359().method_57348(
                            class_1766.method_57346(ModGear.VOID_STEEL, 1.0f, -2.8f))), true);
    /**
     * These have the same shape as the Rift Steel set, but fireResistant is true.
     */
    public static final class_1792 VOID_STEEL_HELMET = armor("void_steel_helmet", ModGear.VOID_STEEL_ARMOR, class_1738.class_8051.field_41934, ModGear.VOID_STEEL_DURABILITY, "item.ascendant.void_steel.set", true);
    public static final class_1792 VOID_STEEL_CHESTPLATE = armor("void_steel_chestplate", ModGear.VOID_STEEL_ARMOR, class_1738.class_8051.field_41935, ModGear.VOID_STEEL_DURABILITY, "item.ascendant.void_steel.set", true);
    public static final class_1792 VOID_STEEL_LEGGINGS = armor("void_steel_leggings", ModGear.VOID_STEEL_ARMOR, class_1738.class_8051.field_41936, ModGear.VOID_STEEL_DURABILITY, "item.ascendant.void_steel.set", true);
    public static final class_1792 VOID_STEEL_BOOTS = armor("void_steel_boots", ModGear.VOID_STEEL_ARMOR, class_1738.class_8051.field_41937, ModGear.VOID_STEEL_DURABILITY, "item.ascendant.void_steel.set", true);

    // Bows with their own durability.
    public static final class_1792 RIFT_STEEL_BOW = item("rift_steel_bow",
            new GearItems.Bow("item.ascendant.rift_steel_bow.desc", () -> RIFT_STEEL_INGOT,
                    new class_1792.class_1793().method_7895(900).method_7894(class_1814.field_8907)), true);
    /**
     * The ingot is passed as a supplier, so the field is read when the bow asks for it rather than
     * while this initializer runs; this bow has durability 1600 against 900 for Rift Steel, and it
     * adds method_24359.
     */
    public static final class_1792 VOID_STEEL_BOW = item("void_steel_bow",
            new GearItems.Bow("item.ascendant.void_steel_bow.desc", () -> VOID_STEEL_INGOT,
                    new class_1792.class_1793().method_7895(1600).method_7894(class_1814.field_8903).method_24359()), true);

    // Relics.
    public static final class_1792 CAPTAINS_BLADE = relic("captains_blade", 6, -2.0f, class_1814.field_8903);
    /**
     * The arguments are attack damage then attack speed, e.g. tyrants_cleaver at 11 and -3.1 has
     * the highest damage and the lowest speed value of the four relics.
     */
    public static final class_1792 SOUL_REAPER = relic("soul_reaper", 8, -2.6f, class_1814.field_8903);
    public static final class_1792 TYRANTS_CLEAVER = relic("tyrants_cleaver", 11, -3.1f, class_1814.field_8904);
    public static final class_1792 SOVEREIGNS_EDGE = relic("sovereigns_edge", 9, -2.0f, class_1814.field_8904);

    // Items kept out of the creative tab.
    public static final class_1792 THORN = item("thorn", new class_1792(new class_1792.class_1793()), false);
    /**
     * This item and the other three around it are registered with inTab false, so they exist in
     * the item registry but never appear in TAB.
     */
    public static final class_1792 ICE_SHARD = item("ice_shard", new class_1792(new class_1792.class_1793()), false);
    public static final class_1792 SOUL_BOLT = item("soul_bolt", new class_1792(new class_1792.class_1793()), false);
    public static final class_1792 EMBER_BOLT = item("ember_bolt", new class_1792(new class_1792.class_1793()), false);

    // Spawn eggs.
    static {
        // The eggs are created here, after every field above, so they sit at the end of TAB_ITEMS;
        // each call passes the mob type, then the primary and secondary colors.
        egg(ModEntities.HOLLOW_WISP, 0x8DEBFF, 0x1E6F99);
        egg(ModEntities.BRAMBLE_IMP, 0x5C8A34, 0xF5D547);
        egg(ModEntities.STONEHIDE_BOAR, 0x6B4A2F, 0x8C8F94);
        egg(ModEntities.CAVE_STALKER, 0x1A1D25, 0x9BF5D6);
        egg(ModEntities.ASHEN_KNIGHT, 0x6E6A66, 0xFF8A3D);
        egg(ModEntities.FROST_REVENANT, 0x9FD3F2, 0x13263D);
        egg(ModEntities.MIRE_LURKER, 0x4F6B3A, 0xE6E05A);
        egg(ModEntities.RIFT_SENTINEL, 0x6C6F7D, 0xB48CFF);
        egg(ModEntities.DUNE_WRAITH, 0xD9B56B, 0x1E140A);
        egg(ModEntities.CINDER_HOUND, 0x4A3C32, 0xFF7A2E);
        egg(ModEntities.ABYSSAL_WATCHER, 0x4B2E6E, 0x46E0C8);
        egg(ModEntities.VOID_STALKER, 0x0E0B14, 0xD86BFF);
        egg(ModEntities.ASHEN_CAPTAIN, 0xC2402F, 0xD9A441);
        egg(ModEntities.GRAVEWARDEN, 0x1C1F26, 0x6FD7FF);
        egg(ModEntities.EMBER_TYRANT, 0x2A1712, 0xFFB43C);
        egg(ModEntities.HOLLOW_SOVEREIGN, 0x0D0A14, 0xE8D27A);
    }

    /**
     * TAB is registered after all items and eggs. The icon supplier and the content callback read
     * RIFT_SHARD and TAB_ITEMS only when the tab is built, and the callback adds every collected
     * item in list order.
     */
    public static final class_1761 TAB = class_2378.method_10230(
            class_7923.field_44687,
            Ascendant.id("main"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.ascendant"))
                    .method_47320(() -> new class_1799(RIFT_SHARD))
                    .method_47317((params, output) -> TAB_ITEMS.forEach(output::method_45421))
                    .method_47324());

    /** Called once during init to force class loading, which registers everything above. */
    public static void register() {
    }
}
