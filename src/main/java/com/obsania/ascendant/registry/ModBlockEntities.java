/*
 * Registers two block entity types at class initialization, each bound to one block from
 * ModBlocks. The empty register method exists so that calling it loads this class and runs those
 * static registrations.
 */
package com.obsania.ascendant.registry;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.block.BossAltarBlockEntity;
import com.obsania.ascendant.block.SpawnMarkerBlockEntity;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

public final class ModBlockEntities {
    private ModBlockEntities() {}

    /**
     * Reading ModBlocks.SPAWN_MARKER here makes ModBlocks initialize first, so its blocks are
     * registered before these types are built.
     */
    public static final class_2591<SpawnMarkerBlockEntity> SPAWN_MARKER = class_2378.method_10230(
            class_7923.field_41181, Ascendant.id("spawn_marker"),
            class_2591.class_2592.method_20528(SpawnMarkerBlockEntity::new, ModBlocks.SPAWN_MARKER).method_11034(null));

    public static final class_2591<BossAltarBlockEntity> BOSS_ALTAR = class_2378.method_10230(
            class_7923.field_41181, Ascendant.id("boss_altar"),
            class_2591.class_2592.method_20528(BossAltarBlockEntity::new, ModBlocks.BOSS_ALTAR).method_11034(null));

    public static void register() {}
}
