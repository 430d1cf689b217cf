/*
 * Draws the Ascendant HUD each frame from the ClientProgress mirror: an optional panel placed by
 * config with rank badge, level, xp bar and unspent SP, a scaled XP popup right of centre, and a
 * centred level-up toast. Popup and toast show only while their tick counters stay above zero;
 * ClientPacketHandler sets those counters and ClientProgress.tick counts them down.
 */
package com.obsania.ascendant.client;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.XpCurve;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** The Ascendant HUD: level + xp bar, XP-gain popup and level-up toast. */
@Environment(EnvType.CLIENT)
public final class HudOverlay {

	private HudOverlay() {}

	public static void render(class_332 g, class_9779 tickDelta) {
		int sw = g.method_51421();
		int sh = g.method_51443();
		class_310 mc = class_310.method_1551();
		// Nothing draws when there is no local player or while field_1690.field_1842 is set.
		if (mc.field_1724 == null || mc.field_1690.field_1842) {
			return;
		}
		class_327 font = mc.field_1772;
		Progress prog = ClientProgress.get();
		int cap = AscendantConfig.MAX_LEVEL.get();
		// Uses >= so a level past the configured cap still shows the max text and a full bar.
		boolean capped = prog.level() >= cap;
		class_2561 openKey = ClientModEvents.OPEN_BOARD.method_16007();

		// ---- persistent panel (toggled and placed by config) ----
		if (AscendantConfig.SHOW_HUD.get()) {
			int px = AscendantConfig.HUD_X.get();
			int py = AscendantConfig.HUD_Y.get();
			int pw = 118;
			// The panel grows from 26 to 34 pixels only while SP is unspent, which makes room for
			// the SP line at py + 23.
			int ph = prog.sp() > 0 ? 34 : 26;
			g.method_25294(px, py, px + pw, py + ph, 0xCC090F1D);
			UiDraw.border(g, px, py, px + pw, py + ph, 0x735CE1FF);

			UiDraw.rankBadge(g, font, px + 4, py + 4, 18, Rank.fromLevel(prog.level()));
			g.method_51439(font, class_2561.method_43469("ascendant.hud.level", prog.level()),
					px + 26, py + 4, UiDraw.CYAN, true);
			String xpText = capped ? class_2561.method_43471("ascendant.hud.max").getString()
					: (long) prog.xp() + "/" + XpCurve.xpToNext(prog.level());
			// Subtracts the text width so the xp text ends 4 pixels inside the panel's right edge.
			g.method_51433(font, xpText, px + pw - 4 - font.method_1727(xpText), py + 4, UiDraw.TEXT2, true);

			// The fill fraction is xp over the amount needed for the next level, so 50 of 200
			// gives 0.25.
			double frac = capped ? 1.0 : (prog.xp() / XpCurve.xpToNext(prog.level()));
			UiDraw.bar(g, px + 26, py + 15, pw - 31, 4, frac, UiDraw.CYAN);
			if (prog.sp() > 0) {
				g.method_51439(font, class_2561.method_43469("ascendant.hud.sp", prog.sp(), openKey),
						px + 26, py + 23, UiDraw.GOLD, true);
			}
		}

		// ---- XP gain popup (right of center) ----
		if (ClientProgress.popupTicks > 0) {
			int cx = sw / 2 + 12;
			int yBase = sh / 2 - 20;
			// The pose is pushed, translated and scaled by 1.5 only for the first line and popped
			// before the next line, so the name-and-tier line below draws at normal size.
			g.method_51448().method_22903();
			g.method_51448().method_46416(cx, yBase, 0.0f);
			g.method_51448().method_22905(1.5f, 1.5f, 1f);
			g.method_51439(font,
					class_2561.method_43469("ascendant.hud.xp_gain", Fmt.xp(ClientProgress.popupAmount)),
					0, 0, UiDraw.GOLD, true);
			g.method_51448().method_22909();
			// second line: mob name + tier multiplier
			class_2561 tierText = class_2561.method_43471("ascendant.tier." + ClientProgress.popupTier.key())
					.method_27693(" ×" + Fmt.num(ClientProgress.popupTier.xpMultiplier));
			class_2561 full = ClientProgress.popupName.method_27661()
					.method_27693(" · ").method_10852(tierText.method_27661()
							.method_27694(s -> s.method_36139(ClientProgress.popupTier.color)));
			g.method_51439(font, full, cx, yBase + 15, -1, true);
		}

		// ---- level-up toast ----
		if (ClientProgress.toastTicks > 0) {
			int tw = 200;
			int th = 50;
			// Centres the 200-wide toast horizontally, so a 480-wide screen gives tx = 140.
			int tx = (sw - tw) / 2;
			int ty = 28;
			g.method_25294(tx, ty, tx + tw, ty + th, 0xEB090F1D);
			UiDraw.border(g, tx, ty, tx + tw, ty + th, 0x995CE1FF);
			UiDraw.brackets(g, tx, ty, tx + tw, ty + th, UiDraw.CYAN);
			class_2561 title = class_2561.method_43471("ascendant.hud.levelup");
			g.method_51448().method_22903();
			g.method_51448().method_46416(sw / 2f, ty + 6, 0.0f);
			g.method_51448().method_22905(1.6f, 1.6f, 1f);
			// Inside the 1.6 scale, drawing at minus half the text width around the translated
			// screen centre keeps the title centred.
			g.method_51439(font, title, -font.method_27525(title) / 2, 0, UiDraw.CYAN, true);
			g.method_51448().method_22909();
			g.method_27534(font,
					class_2561.method_43469("ascendant.hud.reached", ClientProgress.toastLevel),
					sw / 2, ty + 24, UiDraw.TEXT);
			g.method_27534(font,
					class_2561.method_43469("ascendant.hud.sp_gained", ClientProgress.toastSp, openKey),
					sw / 2, ty + 36, UiDraw.GOLD);
		}
	}
}
