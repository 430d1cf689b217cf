/*
 * Declares which payloads each direction may carry and offers one guarded send helper. register
 * enrolls four server-to-client payloads and one client-to-server payload, then hooks the upgrade
 * request to UpgradeSkillPayload.handle. It has to run before any payload here is sent or
 * received.
 */
package com.obsania.ascendant.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Registers all packets for the Fabric networking API. */
public final class ModNetwork {
    private ModNetwork() {}

    public static void register() {
        PayloadTypeRegistry.playS2C().register(SyncProgressPayload.TYPE, SyncProgressPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(XpGainPayload.TYPE, XpGainPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(LevelUpPayload.TYPE, LevelUpPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CompassTargetPayload.TYPE, CompassTargetPayload.CODEC);
        // Only the skill upgrade request travels from client to server. The receiver below hands
        // it to handle together with the sending player.
        PayloadTypeRegistry.playC2S().register(UpgradeSkillPayload.TYPE, UpgradeSkillPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(UpgradeSkillPayload.TYPE,
                (payload, context) -> UpgradeSkillPayload.handle(payload, context.player()));
    }

    public static void sendTo(class_3222 player, class_8710 payload) {
        // A client that cannot receive this payload type is skipped silently instead of being sent
        // to.
        if (ServerPlayNetworking.canSend(player, payload.method_56479())) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
