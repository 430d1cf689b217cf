package com.obsania.ascendant.client;

import com.obsania.ascendant.core.Tier;
import com.obsania.ascendant.network.LevelUpPayload;
import com.obsania.ascendant.network.SyncProgressPayload;
import com.obsania.ascendant.network.XpGainPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3417;

/** Applies server messages to the client-side progress mirror and HUD state. */
@Environment(EnvType.CLIENT)
public final class ClientPacketHandler {

	private ClientPacketHandler() {}

	public static void onSync(SyncProgressPayload msg) {
		ClientProgress.get().load(msg.level(), msg.xp(), msg.sp(), msg.bossSp(), msg.ranks());
	}

	public static void onXpGain(XpGainPayload msg) {
		// stack fast kills into one popup instead of flickering
		ClientProgress.popupAmount = ClientProgress.popupTicks > 30 ? ClientProgress.popupAmount + msg.amount() : msg.amount();
		ClientProgress.popupName = msg.mobName();
		Tier[] tiers = Tier.values();
		// Out-of-range tier indices are clamped to the first or last tier instead of throwing.
		ClientProgress.popupTier = tiers[Math.max(0, Math.min(tiers.length - 1, msg.tier()))];
		ClientProgress.popupTicks = 70;
	}

	public static void onLevelUp(LevelUpPayload msg) {
		// stack level-ups that happen in quick succession into one toast
		ClientProgress.toastSp = ClientProgress.toastTicks > 0 ? ClientProgress.toastSp + msg.spGained() : msg.spGained();
		ClientProgress.toastLevel = msg.newLevel();
		ClientProgress.toastTicks = 80;
		class_310.method_1551().method_1483()
				.method_4873(class_1109.method_4758(class_3417.field_14709, 1.35f));
	}
}
