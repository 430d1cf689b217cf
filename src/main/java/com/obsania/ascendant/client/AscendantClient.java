/*
 * Client setup for the Ascendant UI: rank lookups for the local player read the ClientProgress
 * mirror, the board key, renderers and HUD are registered, and each server payload is passed to
 * ClientPacketHandler. A tick handler opens the board and counts HUD timers down, and disconnect
 * clears the client state.
 */
package com.obsania.ascendant.client;

import com.obsania.ascendant.network.LevelUpPayload;
import com.obsania.ascendant.network.SyncProgressPayload;
import com.obsania.ascendant.network.XpGainPayload;
import com.obsania.ascendant.server.Ranks;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;

/** Client entrypoint — UI, keybind and client-side packet receivers. */
@Environment(EnvType.CLIENT)
public class AscendantClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Route rank lookups for the local player to the client mirror.
		Ranks.clientLookup = (player, skill) -> player == class_310.method_1551().field_1724
				? ClientProgress.get().rank(skill) : 0;
		KeyBindingHelper.registerKeyBinding(ClientModEvents.OPEN_BOARD);
		ClientContent.register(); // renderers + item overrides + compass receiver

		HudRenderCallback.EVENT.register(HudOverlay::render);

		// ---- packets from server ----
		ClientPlayNetworking.registerGlobalReceiver(SyncProgressPayload.TYPE,
				(msg, ctx) -> ClientPacketHandler.onSync(msg));
		ClientPlayNetworking.registerGlobalReceiver(XpGainPayload.TYPE,
				(msg, ctx) -> ClientPacketHandler.onXpGain(msg));
		ClientPlayNetworking.registerGlobalReceiver(LevelUpPayload.TYPE,
				(msg, ctx) -> ClientPacketHandler.onLevelUp(msg));

		ClientTickEvents.END_CLIENT_TICK.register(mc -> {
			// The loop drains every queued press so none carries over to later ticks; the board
			// opens only while field_1724 exists and field_1755 is null.
			while (ClientModEvents.OPEN_BOARD.method_1436()) {
				if (mc.field_1724 != null && mc.field_1755 == null) mc.method_1507(new SkillBoardScreen());
			}
			// While method_1493 is true the handler returns before ticking, so popup and toast
			// timers and nameplates freeze; the key check above still runs.
			if (mc.method_1493()) return;
			ClientProgress.tick();
			NameplateRenderer.tick(mc);
		});

		// Lets the next join start at level 1 with no popup, toast or compass target left over.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, mc) -> {
			ClientProgress.reset();
			ClientContent.reset();
		});
	}
}
