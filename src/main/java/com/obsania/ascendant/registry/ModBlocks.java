/*
 * Registers the mod's blocks as static fields, each built from a settings chain and passed through
 * the private register helper. The trophy method is a shared template for four decorative blocks
 * that differ only in light value and sound. Calling the empty register method loads the class,
 * which runs all registrations in field order.
 */
package com.obsania.ascendant.registry;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.block.BossAltarBlock;
import com.obsania.ascendant.block.RiftAltarBlock;
import com.obsania.ascendant.block.SpawnMarkerBlock;
import com.obsania.ascendant.block.TrophyBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {
    private ModBlocks() {}

    public static final class_2248 RIFT_ALTAR = register("rift_altar", new RiftAltarBlock(
            class_4970.class_2251.method_9637().method_31710(class_3620.field_16023)
                    .method_9629(6.0f, 1200.0f).method_29292().method_9631(s -> 10).method_9626(class_2498.field_29034)
                    .method_22488()));

    /**
     * BOSS_ALTAR and SPAWN_MARKER share the method_9629 pair of -1 and 3,600,000 and the same
     * method_50012 argument. Only the spawn marker adds method_9634.
     */
    public static final class_2248 BOSS_ALTAR = register("boss_altar", new BossAltarBlock(
            class_4970.class_2251.method_9637().method_31710(class_3620.field_16009).method_9629(-1.0f, 3_600_000.0f)
                    .method_42327().method_9631(s -> 7).method_9626(class_2498.field_29035)
                    .method_22488().method_50012(class_3619.field_15972)));

    public static final class_2248 SPAWN_MARKER = register("spawn_marker", new SpawnMarkerBlock(
            class_4970.class_2251.method_9637().method_9629(-1.0f, 3_600_000.0f).method_42327().method_9634()
                    .method_22488().method_50012(class_3619.field_15972)));

    // Trophy blocks.
    public static final class_2248 ASHEN_INSIGNIA = trophy("ashen_insignia", 0, class_2498.field_11533);
    public static final class_2248 GRAVE_LANTERN = trophy("grave_lantern", 12, class_2498.field_17734);
    public static final class_2248 EMBER_HEART = trophy("ember_heart", 13, class_2498.field_11544);
    public static final class_2248 HOLLOW_CROWN = trophy("hollow_crown", 6, class_2498.field_11533);

    /**
     * The light lambda ignores its state argument, so every state of a trophy gets the same value,
     * for example 13 for ember_heart and 0 for ashen_insignia. All trophies share the map color,
     * the 1.5/6.0 method_9629 pair and the method_50012 argument.
     */
    private static class_2248 trophy(String id, int light, class_2498 sound) {
        return register(id, new TrophyBlock(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_15994).method_9629(1.5f, 6.0f).method_9631(s -> light)
                .method_9626(sound).method_22488().method_50012(class_3619.field_15971)));
    }

    private static class_2248 register(String id, class_2248 block) {
        // Each id is namespaced through Ascendant.id before it goes into class_7923.field_41175.
        return class_2378.method_10230(class_7923.field_41175, Ascendant.id(id), block);
    }

    public static void register() {}
}
