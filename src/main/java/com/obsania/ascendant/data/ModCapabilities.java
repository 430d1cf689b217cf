/*
 * Registers the PlayerData capability type and provides a lookup that returns a player's
 * PlayerData, or null when the player lacks the capability; register is meant to be called with
 * the capability registration event.
 */
package com.obsania.ascendant.data;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;

/**
 * Capability de progresso do jogador ({@link PlayerData}).
 */
public final class ModCapabilities {

    /**
     * CapabilityManager resolves this from the anonymous token's generic type, PlayerData.
     */
    public static final Capability<PlayerData> PROGRESS =
            CapabilityManager.get(new CapabilityToken<>() {});

    public static final ResourceLocation PROGRESS_ID =
            new ResourceLocation("ascendant", "progress");

    private ModCapabilities() {}

    public static void register(RegisterCapabilitiesEvent event) {
        event.register(PlayerData.class);
    }

    @Nullable
    public static PlayerData get(Player player) {
        // orElse(null) turns a missing capability into null, so every caller must check the
        // result, as UpgradeSkillPacket does.
        return player.getCapability(PROGRESS).orElse(null);
    }
}
