/*
 * Routes client events to the mod's client helpers. After each client tick it first handles
 * skill-board key presses, then advances progress and nameplate state unless the game is paused.
 * Living-entity renders and name-tag renders both go to the nameplate renderer. Logging out resets
 * the cached progress and content.
 */
package com.obsania.ascendant.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.client.event.RenderNameTagEvent;

@EventBusSubscriber(modid = "ascendant", value = Dist.CLIENT)
public final class ClientGameEvents {

    private ClientGameEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // Loops until consumeClick reports no queued presses, so presses are drained even when no
        // screen can open; the board opens only with a player present and no other screen showing.
        while (ClientModEvents.OPEN_BOARD.consumeClick()) {
            if (mc.player != null && mc.screen == null) {
                mc.setScreen(new SkillBoardScreen());
            }
        }

        // The key handling above still runs while paused; only the progress and nameplate ticks
        // stop.
        if (mc.isPaused()) {
            return;
        }

        ClientProgress.tick();
        NameplateRenderer.tick(mc);
    }

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent.Post<?, ?> event) {
        NameplateRenderer.render(event);
    }

    @SubscribeEvent
    public static void onRenderNameTag(RenderNameTagEvent event) {
        NameplateRenderer.render(event);
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientProgress.reset();
        ClientContent.reset();
    }
}
