/*
 * Draws a scaled skill board and turns clicks on it into skill selection and upgrade requests.
 * method_25426 computes a scale and origin that fit the fixed W by H panel into the window.
 * method_25394 maps the mouse into panel units, applies the same translate and scale, and calls
 * drawBoard, which draws the left column, then the grid, then the details. drawDetails stores the
 * upgrade button rectangle and canUpgrade on each frame, and method_25402 reads them back. A click
 * therefore hits the button where it was last drawn and sends an UpgradeSkillPayload for the
 * selected skill.
 */
package com.obsania.ascendant.client;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.core.XpCurve;
import com.obsania.ascendant.network.UpgradeSkillPayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_5481;

/**
 * The skills menu as one board.
 *
 * <p>A compact panel sits centered on screen and is drawn at a FIXED logical size that
 * is scaled to fit the window, so it looks and reads the same at any resolution.
 * Everything inside is positioned in this one coordinate space.
 */
@Environment(EnvType.CLIENT)
public class SkillBoardScreen extends class_437 {
    /** Logical panel size. */
    private static final int W = 476;
    private static final int H = 260;

    /** Skill cell geometry. */
    private static final int GRID_X = 134;
    private static final int GRID_Y = 28;
    private static final int CELL = 60;
    /**
     * STEP is CELL plus a 4-unit gap, so the grid spans 2*STEP+CELL = 188 units and ends at x 322,
     * just left of RIGHT_X.
     */
    private static final int STEP = 64;

    /** Detail column. */
    private static final int RIGHT_X = 328;
    /**
     * The column ends at 328+140 = 468, which leaves the same 8-unit margin against W = 476.
     */
    private static final int RIGHT_W = 140;

    /** Skill cells in grid order; null marks the center level cell. */
    private static final Skill[] GRID = {
            Skill.STRENGTH, Skill.AGILITY, Skill.LEAP,
            Skill.VITALITY, null, Skill.ENDURANCE,
            Skill.DEXTERITY, Skill.PERCEPTION, Skill.EXCAVATION
    };

    /**
     * Persists across frames and changes only when a grid cell is clicked; it drives the details
     * column and the upgrade payload.
     */
    private Skill selected = Skill.STRENGTH;

    // ---- layout, updated in method_25426() ----
    private float scale = 1f;
    /**
     * Window position of the panel's top-left corner after centering.
     */
    private int originX;
    private int originY;

    // upgrade button in board coordinates
    private int buttonX;
    /**
     * Written by drawDetails on each frame; before the first frame the width is 0, so the click
     * hit test cannot match.
     */
    private int buttonY;
    private int buttonW;
    private int buttonH;
    private boolean canUpgrade;

    public SkillBoardScreen() {
        super(class_2561.method_43471("ascendant.board.title"));
    }

    @Override
    protected void method_25426() {
        // Fit the whole panel into the window
        scale = Math.min(1f, Math.min((this.field_22789 - 8) / (float) W, (this.field_22790 - 8) / (float) H));
        // Centers the scaled panel: (400 - 476*0.8235)/2 = 4, truncated toward zero.
        originX = (int) ((this.field_22789 - W * scale) / 2f);
        originY = (int) ((this.field_22790 - H * scale) / 2f);
    }

    /** Screen (window) coordinates → panel-local (logical) coordinates. */
    private double toBoardX(double screenX) {
        // Inverse of the translate-then-scale done in method_25394: with origin 4 and scale
        // 0.8235, screen x 200 maps to 196/0.8235 ≈ 238.
        return (screenX - originX) / scale;
    }

    private double toBoardY(double screenY) {
        return (screenY - originY) / scale;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);

        // Panel drawn in its own coordinate space, scaled to fit
        int mx = (int) toBoardX(mouseX);
        int my = (int) toBoardY(mouseY);

        // Translate and then scale, so board point b lands at origin + b*scale, which matches
        // toBoardX and toBoardY.
        g.method_51448().method_22903();
        g.method_51448().method_46416(originX, originY, 0);
        g.method_51448().method_22905(scale, scale, 1f);

        drawBoard(g, mx, my);

        // Restores the unscaled transform before the player model is drawn in window coordinates.
        g.method_51448().method_22909();

        // Player model drawn in SCREEN space, so it keeps facing the cursor
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            // These are the card's board rectangle (8..48, 28..84), inset by one unit and
            // converted by hand because this is drawn outside the transform.
            int fx1 = originX + (int) (9 * scale);
            int fy1 = originY + (int) (29 * scale);
            int fx2 = originX + (int) (47 * scale);
            int fy2 = originY + (int) (83 * scale);
            // The size is floored at 8 so the model stays visible at small scales; the raw mouse
            // position is passed because this is in screen space.
            class_490.method_2486(g, fx1, fy1, fx2, fy2,
                    Math.max(8, (int) (24 * scale)), 0.0625F, mouseX, mouseY, this.field_22787.field_1724);
        }
    }

    private void drawBoard(class_332 g, int mx, int my) {
        class_327 font = this.field_22793;
        // The same Progress object is passed to all three column methods for this frame.
        Progress p = ClientProgress.get();
        int maxLevel = AscendantConfig.MAX_LEVEL.get();

        // ---- panel frame ----
        g.method_25294(0, 0, W, H, UiDraw.PANEL);
        UiDraw.border(g, 0, 0, W, H, 0x8C5CE1FF);
        UiDraw.brackets(g, 0, 0, W, H, UiDraw.CYAN);

        // header
        g.method_25294(8, 8, 13, 13, UiDraw.CYAN);
        g.method_51439(font, this.field_22785, 18, 7, UiDraw.CYAN, false);
        class_2561 spLabel = class_2561.method_43471("ascendant.board.sp_label");
        class_2561 close = class_2561.method_43469("ascendant.board.close",
                ClientModEvents.OPEN_BOARD.method_16007());
        // The close hint is right-aligned at an 8-unit margin.
        int closeX = W - 8 - font.method_27525(close);
        g.method_51439(font, close, closeX, 7, UiDraw.MUTED, false);
        String sp = Integer.toString(p.sp());
        // At least 18 wide, otherwise the text width plus 4 units of padding on each side.
        int boxW = Math.max(18, font.method_1727(sp) + 8);
        // The header lays out right to left: the close hint, a 10-unit gap, the SP box, a 6-unit
        // gap, then the label.
        int boxX = closeX - 10 - boxW;
        g.method_25294(boxX, 3, boxX + boxW, 17, UiDraw.GROUND);
        UiDraw.border(g, boxX, 3, boxX + boxW, 17, UiDraw.GOLD);
        g.method_51433(font, sp, boxX + (boxW - font.method_1727(sp)) / 2 + 1, 6, UiDraw.GOLD, false);
        g.method_51439(font, spLabel, boxX - 6 - font.method_27525(spLabel), 7, UiDraw.TEXT2, false);

        // separator under header
        g.method_25294(1, 21, W - 1, 22, 0x385CE1FF);

        // drawDetails runs last within this call and writes the button fields that the click
        // handler uses.
        drawLeftColumn(g, font, p, maxLevel, mx, my);
        drawGrid(g, font, p, mx, my);
        drawDetails(g, font, p, mx, my);

        // hint
        List<class_5481> hint = font.method_1728(
                class_2561.method_43471("ascendant.board.hint"), 184);
        // The hint starts 10 below the grid and is centered across the grid's width.
        int hy = GRID_Y + 2 * STEP + CELL + 10;
        for (class_5481 line : hint) {
            g.method_51430(font, line, GRID_X + (2 * STEP + CELL - font.method_30880(line)) / 2, hy, UiDraw.MUTED, false);
            hy += 10;
        }
    }

    /** Left column: player card + active effects. */
    private void drawLeftColumn(class_332 g, class_327 font, Progress p, int maxLevel, int mx, int my) {
        // mini player card
        int cardX = 8;
        int cardY = 28;
        g.method_25294(cardX, cardY, cardX + 40, cardY + 56, UiDraw.GROUND);
        UiDraw.border(g, cardX, cardY, cardX + 40, cardY + 56, UiDraw.LINE);

        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            g.method_51439(font, this.field_22787.field_1724.method_5477(), cardX + 46, cardY + 4, UiDraw.TEXT, false);
        }

        // The badge is 14 square, and the level text starts 18 right of it, leaving a 4-unit gap.
        UiDraw.rankBadge(g, font, cardX + 46, cardY + 16, 14, Rank.fromLevel(p.level()));
        g.method_51439(font, class_2561.method_43469("ascendant.board.level", p.level()),
                cardX + 46 + 18, cardY + 19, UiDraw.TEXT, false);

        // XP bar
        boolean max = p.level() >= maxLevel;
        g.method_51433(font, "XP", cardX, cardY + 62, UiDraw.TEXT2, false);
        String xp = max ? class_2561.method_43471("ascendant.hud.max").getString()
                : (long) p.xp() + " / " + XpCurve.xpToNext(p.level());
        // Right-aligned at cardX+120, the outer edge of the XP bar's border below.
        g.method_51433(font, xp, cardX + 120 - font.method_1727(xp), cardY + 62, UiDraw.TEXT, false);
        UiDraw.bar(g, cardX + 1, cardY + 73, 118, 4,
                max ? 1.0 : p.xp() / XpCurve.xpToNext(p.level()), UiDraw.CYAN);

        // The next multiple of 10 strictly above the level: level 17 gives 20, and level 20 gives
        // 30; the line is hidden once that exceeds maxLevel.
        int nextBonus = (p.level() / 10 + 1) * 10;
        int y = cardY + 82;
        if (nextBonus <= maxLevel) {
            class_2561 nextBonusLine = class_2561.method_43469("ascendant.board.bonus_at", nextBonus);
            for (class_5481 line : font.method_1728(nextBonusLine, 120)) {
                g.method_51430(font, line, cardX, y, UiDraw.TEXT2, false);
                y += 10;
            }
        }

        // divider
        y += 4;
        g.method_25294(cardX, y, cardX + 120, y + 1, UiDraw.LINE);
        y += 6;

        g.method_51439(font, class_2561.method_43471("ascendant.board.active"), cardX, y, UiDraw.CYAN, false);
        y += 13;
        // Records whether any skill has a rank above zero; if none does, the wrapped "none" text
        // is drawn instead of the rows.
        boolean any = false;
        for (Skill s : Skill.values()) {
            int r = p.rank(s);
            if (r > 0) {
                any = true;
                PixelIcons.draw(g, s, cardX, y - 1, 1);
                g.method_51439(font, SkillText.effect(s, r, true), cardX + 14, y, UiDraw.TEXT, false);
                y += 12;
            }
        }
        if (!any) {
            for (class_5481 line : font.method_1728(class_2561.method_43471("ascendant.board.none"), 120)) {
                g.method_51430(font, line, cardX, y, UiDraw.MUTED, false);
                y += 10;
            }
        }
    }

    /** The 3x3 skill grid with the player level in the center. */
    private void drawGrid(class_332 g, class_327 font, Progress p, int mx, int my) {
        for (int i = 0; i < GRID.length; i++) {
            // Index to column and row: i = 5 gives column 2, row 1, so x = 134+128 = 262 and y =
            // 28+64 = 92; index 4 is the null center.
            int x = GRID_X + (i % 3) * STEP;
            int y = GRID_Y + (i / 3) * STEP;
            Skill s = GRID[i];

            if (s == null) {
                // Center cell: the level
                UiDraw.border(g, x, y, x + CELL, y + CELL, 0x735CE1FF);
                class_2561 word = class_2561.method_43471("ascendant.board.level_word");
                g.method_51439(font, word, x + (CELL - font.method_27525(word)) / 2, y + 7, UiDraw.TEXT2, false);
                String lvl = Integer.toString(p.level());
                g.method_51448().method_22903();
                // Translate to the cell's center, then double the scale; the -width/2 offset is in
                // scaled units, so the number ends up centered after doubling.
                g.method_51448().method_46416(x + CELL / 2f, y + 19, 0);
                g.method_51448().method_22905(2f, 2f, 1f);
                g.method_51433(font, lvl, -font.method_1727(lvl) / 2, 0, UiDraw.CYAN, false);
                g.method_51448().method_22909();

                class_2561 spText = class_2561.method_43469("ascendant.board.sp_short", p.sp());
                int tw = font.method_27525(spText) + 6;
                // The SP badge is centered in the cell, with 3 units of padding on each side of
                // the text.
                int bx = x + (CELL - tw) / 2;
                UiDraw.border(g, bx, y + 41, bx + tw, y + 53, UiDraw.GOLD);
                g.method_51439(font, spText, bx + 3, y + 43, UiDraw.GOLD, false);
                continue;
            }

            boolean sel = s == selected;
            boolean hover = inside(mx, my, x, y, CELL, CELL);

            // Selection wins over hover, and hover wins over the plain fill.
            g.method_25294(x, y, x + CELL, y + CELL, sel ? UiDraw.CELL_SELECTED : hover ? 0xFF122036 : UiDraw.CELL);
            UiDraw.border(g, x, y, x + CELL, y + CELL, sel ? UiDraw.CYAN : UiDraw.LINE);
            if (sel) {
                UiDraw.border(g, x + 1, y + 1, x + CELL - 1, y + CELL - 1, UiDraw.CYAN);
            }

            PixelIcons.draw(g, s, x + 20, y + 4, 2);

            class_2561 name = SkillText.name(s);
            g.method_51439(font, name, x + (CELL - font.method_27525(name)) / 2, y + 27, UiDraw.TEXT, false);

            int r = p.rank(s);
            String rank = r + "/" + Skill.MAX_RANK;
            g.method_51433(font, rank, x + (CELL - font.method_1727(rank)) / 2, y + 38, UiDraw.TEXT2, false);

            // rank bar with milestone tick
            int bx0 = x + 6;
            int bx1 = x + CELL - 6;
            // The bar is CELL-12 = 48 wide.
            int bw = bx1 - bx0;
            g.method_25294(bx0, y + 50, bx1, y + 54, UiDraw.LINE);
            // Integer division floors the fill, so a partial rank rounds down; the fill turns gold
            // only at MAX_RANK.
            int filled = bw * r / Skill.MAX_RANK;
            if (filled > 0) {
                g.method_25294(bx0, y + 50, bx0 + filled, y + 54, r >= Skill.MAX_RANK ? UiDraw.GOLD : UiDraw.CYAN);
            }
            // The tick marks the first perk's share of the bar and extends one unit above and
            // below it.
            int notch = bx0 + bw * Skill.PERK_1 / Skill.MAX_RANK;
            g.method_25294(notch, y + 49, notch + 1, y + 55, UiDraw.GOLD);
        }
    }

    /** Right column: the selected skill, its effect, the upgrade button and milestones. */
    private void drawDetails(class_332 g, class_327 font, Progress p, int mx, int my) {
        int x1 = RIGHT_X;
        int x2 = RIGHT_X + RIGHT_W;
        int top = GRID_Y;
        // The same 8-unit bottom margin as the header's right margin.
        int bottom = H - 8;

        g.method_25294(x1, top, x2, bottom, UiDraw.CELL);
        UiDraw.border(g, x1, top, x2, bottom, UiDraw.LINE);

        int x = x1 + 6;
        int w = RIGHT_W - 12;
        int r = p.rank(selected);

        // title
        PixelIcons.draw(g, selected, x, top + 6, 2);
        g.method_51439(font, SkillText.name(selected), x + 24, top + 7, UiDraw.TEXT, false);
        g.method_51439(font, class_2561.method_43469("ascendant.board.rank", r, Skill.MAX_RANK),
                x + 24, top + 18, UiDraw.TEXT2, false);

        int y = top + 32;

        // description
        y = wrap(g, font, class_2561.method_43471("ascendant.skill." + selected.id() + ".desc"), x, y, w, UiDraw.TEXT2);
        y += 4;

        // current effect
        y = wrap(g, font, SkillText.effect(selected, r, false), x, y, w, UiDraw.TEXT);

        // next rank
        if (r < Skill.MAX_RANK) {
            y = wrap(g, font, class_2561.method_43470("→ ").method_10852(SkillText.effect(selected, r + 1, false)),
                    x, y, w, UiDraw.CYAN);
        }

        y += 6;

        // upgrade button
        int cost = Skill.costToUpgrade(r);
        // Stored in a field so that method_25402 makes the same decision the button shows on the
        // latest frame.
        canUpgrade = r < Skill.MAX_RANK && p.sp() >= cost;
        class_2561 label;
        if (r >= Skill.MAX_RANK) {
            label = class_2561.method_43471("ascendant.board.maxed");
        } else if (canUpgrade) {
            label = class_2561.method_43469("ascendant.board.upgrade", cost);
        } else {
            label = class_2561.method_43469("ascendant.board.need", cost);
        }

        // The button's y follows the wrapped text above, so its position changes with the skill's
        // description length; the click handler reads this rectangle.
        buttonX = x;
        buttonY = y;
        buttonW = w;
        buttonH = 16;
        // Hover highlighting applies only when an upgrade is possible.
        boolean hover = canUpgrade && inside(mx, my, buttonX, buttonY, buttonW, buttonH);
        g.method_25294(buttonX, buttonY, buttonX + buttonW, buttonY + buttonH,
                canUpgrade ? (hover ? 0xFFA8F0FF : UiDraw.CYAN) : 0xFF1B2638);
        UiDraw.border(g, buttonX, buttonY, buttonX + buttonW, buttonY + buttonH, UiDraw.CYAN);
        g.method_51439(font, label, buttonX + (buttonW - font.method_27525(label)) / 2, buttonY + 4,
                canUpgrade ? 0xFF04131C : UiDraw.MUTED, false);

        y += buttonH + 7;

        // milestones
        g.method_51439(font, class_2561.method_43471("ascendant.board.milestones"), x, y, UiDraw.CYAN, false);
        y += 12;
        // One entry for each milestone; the bullet is filled and the title brightened once the
        // rank reaches it, and the keys are built from the skill id and the milestone rank.
        for (int at : new int[] {Skill.PERK_1, Skill.PERK_2}) {
            boolean unlocked = r >= at;
            String key = "ascendant.perk." + selected.id() + "." + at;
            // square bullet, filled once unlocked
            if (unlocked) {
                g.method_25294(x, y + 1, x + 6, y + 7, UiDraw.CYAN);
            } else {
                UiDraw.border(g, x, y + 1, x + 6, y + 7, UiDraw.CYAN);
            }
            class_2561 head = class_2561.method_43470("R" + at + " · ").method_10852(class_2561.method_43471(key));
            y = wrap(g, font, head, x + 10, y, w - 10, unlocked ? UiDraw.TEXT : UiDraw.MUTED);
            y = wrap(g, font, class_2561.method_43471(key + ".desc"), x + 10, y, w - 10, UiDraw.TEXT2);
            y += 4;
        }
    }

    /** Draws a word-wrapped block and returns the y below it. */
    private static int wrap(class_332 g, class_327 font, class_2561 text, int x, int y, int width, int color) {
        // Each wrapped line advances 10 units; if there are no lines, y is returned unchanged.
        for (class_5481 line : font.method_1728(text, width)) {
            g.method_51430(font, line, x, y, color, false);
            y += 10;
        }
        return y;
    }

    private static boolean inside(double mx, double my, int x, int y, int w, int h) {
        // The rectangle is half-open, so a 60-wide cell at x 134 covers 134 through 193 but not
        // 194, matching the fill extent.
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here; other buttons go straight to super.
        if (button == 0) {
            // SCREEN → panel-local, so clicks line up with what was drawn
            double mx = toBoardX(mouseX);
            double my = toBoardY(mouseY);
            for (int i = 0; i < GRID.length; i++) {
                // The center level cell is not selectable.
                if (GRID[i] == null) {
                    continue;
                }
                int x = GRID_X + (i % 3) * STEP;
                int y = GRID_Y + (i / 3) * STEP;
                // The first matching cell wins and the click is consumed.
                if (inside(mx, my, x, y, CELL, CELL)) {
                    selected = GRID[i];
                    click();
                    return true;
                }
            }
            // A click on the button is consumed even when no upgrade is possible, so it never
            // falls through to super; the payload carries the selected skill's ordinal.
            if (inside(mx, my, buttonX, buttonY, buttonW, buttonH)) {
                if (canUpgrade) {
                    ClientPlayNetworking.send(new UpgradeSkillPayload(selected.ordinal()));
                    click();
                }
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Same key that opened it closes it
        if (ClientModEvents.OPEN_BOARD.method_1417(keyCode, scanCode)) {
            this.method_25419();
            // Returning true stops the key from being handled further.
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Sound feedback shared by cell selection and a sent upgrade.
     */
    private static void click() {
        class_310.method_1551().method_1483()
                .method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
    }
}
