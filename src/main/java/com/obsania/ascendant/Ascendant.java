/*
 * Mod entry point: the Fabric loader calls onInitialize once, which loads the settings file,
 * registers the mod's content, then hooks up rifts, progression, skill effects and commands; id
 * builds resource ids in the mod's namespace.
 */
package com.obsania.ascendant;

import com.mojang.logging.LogUtils;
import com.obsania.ascendant.network.ModNetwork;
import com.obsania.ascendant.registry.ModBlockEntities;
import com.obsania.ascendant.registry.ModBlocks;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;
import com.obsania.ascendant.registry.ModSpawns;
import com.obsania.ascendant.server.AscendantCommands;
import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.server.SkillEffects;
import com.obsania.ascendant.world.RiftManager;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;

public class Ascendant implements ModInitializer {

    public static final String MOD_ID = "ascendant";

    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        // Read config/ascendant.properties before anything else is set up.
        AscendantConfig.load();

        ModBlocks.register();
        ModBlockEntities.register();
        ModEntities.register();
        ModItems.register();
        ModSpawns.register();
        ModNetwork.register();

        // These systems are registered after all the content above, so they start with the mod's
        // blocks, entities and items already in place.
        RiftManager.register();
        ProgressionEvents.register();
        SkillEffects.register();
        AscendantCommands.register();
    }

    /** Single point for resource ids so the "ascendant" mod id string lives in one place. */
    public static class_2960 id(String path) {
        // The mod id becomes the namespace and the argument the path, so id("boss_altar") gives
        // ascendant:boss_altar.
        return class_2960.method_60655(MOD_ID, path);
    }
}
