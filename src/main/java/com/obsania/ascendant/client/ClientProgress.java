package com.obsania.ascendant.client;

import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Tier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

/** Client-side mirror of the player's progress, fed by server packets. */
@Environment(EnvType.CLIENT)
public final class ClientProgress {

	private static final Progress PROGRESS = new Progress();

	// transient HUD feedback, written by packet handlers, read by HudOverlay
	static double popupAmount;
	static class_2561 popupName = class_2561.method_43473();
	static Tier popupTier = Tier.EVEN;
	static int popupTicks;

	static int toastLevel;
	static int toastSp;
	static int toastTicks;

	private ClientProgress() {}

	public static Progress get() {
		return PROGRESS;
	}

	/** Ticks the HUD timers down — called from the client tick event. */
	static void tick() {
		// Timers stop at 0. The handlers' > 30 and > 0 checks depend on these counts.
		if (popupTicks > 0) {
			popupTicks--;
		}
		if (toastTicks > 0) {
			toastTicks--;
		}
	}

	/** Called on disconnect so a re-join doesn't show stale data. */
	static void reset() {
		// popupAmount and toastSp are left as they are. With both timers at 0, the next packet
		// overwrites them instead of adding.
		PROGRESS.load(1, 0.0, 0, 0, null);
		popupTicks = 0;
		toastTicks = 0;
	}
}
