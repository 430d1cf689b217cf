/*
 * Shared colors and rectangle primitives for the board panels. border draws four one-unit strips
 * inside a rectangle, and brackets draws two-unit corner arms that straddle the edges. rankBadge
 * and bar each combine a ground fill with border.
 */
package com.obsania.ascendant.client;

import com.obsania.ascendant.core.Rank;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Shared panel-drawing primitives. */
@Environment(EnvType.CLIENT)
final class UiDraw {
    /**
     * Colors are ARGB; most are opaque, while PANEL's 0xF0 alpha leaves the panel slightly
     * translucent.
     */
    static final int CYAN = 0xFF5CE1FF;
    static final int GOLD = 0xFFFFD15C;
    static final int TEXT = 0xFFE8EEF7;
    static final int TEXT2 = 0xFFA9B6CA;
    static final int MUTED = 0xFF8794AA;
    static final int LINE = 0xFF24344F;
    static final int PANEL = 0xF0090F1D;
    static final int CELL = 0xFF0F1828;
    static final int CELL_SELECTED = 0xFF13283D;
    static final int GROUND = 0xFF0A101C;

    private UiDraw() {
    }

    static void border(class_332 g, int x1, int y1, int x2, int y2, int color) {
        // Each edge is one unit thick and lies inside the x1..x2, y1..y2 rectangle; the corners
        // are painted twice.
        g.method_25294(x1, y1, x2, y1 + 1, color);
        g.method_25294(x1, y2 - 1, x2, y2, color);
        g.method_25294(x1, y1, x1 + 1, y2, color);
        g.method_25294(x2 - 1, y1, x2, y2, color);
    }

    /** Only the corners, as short brackets. */
    static void brackets(class_332 g, int x1, int y1, int x2, int y2, int color) {
        // Each arm is 6 long and runs from one unit outside to one unit inside the edge, so it
        // covers the 1-unit border line.
        int l = 6;
        g.method_25294(x1 - 1, y1 - 1, x1 + l, y1 + 1, color);
        g.method_25294(x1 - 1, y1 - 1, x1 + 1, y1 + l, color);
        g.method_25294(x2 - l, y1 - 1, x2 + 1, y1 + 1, color);
        g.method_25294(x2 - 1, y1 - 1, x2 + 1, y1 + l, color);
        g.method_25294(x1 - 1, y2 - 1, x1 + l, y2 + 1, color);
        g.method_25294(x1 - 1, y2 - l, x1 + 1, y2 + 1, color);
        g.method_25294(x2 - l, y2 - 1, x2 + 1, y2 + 1, color);
        g.method_25294(x2 - 1, y2 - l, x2 + 1, y2 + 1, color);
    }

    /** A little bordered rank square with the rank name inside. */
    static void rankBadge(class_332 g, class_327 font, int x, int y, int size, Rank rank) {
        // Forces full alpha so that rank.color can be stored as plain RGB.
        int color = 0xFF000000 | rank.color;
        g.method_25294(x, y, x + size, y + size, GROUND);
        border(g, x, y, x + size, y + size, color);
        String s = rank.name();
        // Centers the name horizontally, and vertically by treating the text as 8 units tall.
        g.method_51433(font, s, x + (size - font.method_1727(s)) / 2 + 1, y + (size - 8) / 2 + 1, color, false);
    }

    /** A thin bar: dark track, rule border, solid fill. */
    static void bar(class_332 g, int x, int y, int w, int h, double ratio, int fill) {
        g.method_25294(x, y, x + w, y + h, GROUND);
        // The border sits one unit outside the track, so the fill keeps the full w.
        border(g, x - 1, y - 1, x + w + 1, y + h + 1, LINE);
        // The ratio is clamped to 0..1 and rounded: w = 118 with ratio 0.5 gives 59, and a ratio
        // above 1 fills the whole bar.
        int fw = (int) Math.round(w * Math.max(0.0, Math.min(1.0, ratio)));
        if (fw > 0) {
            g.method_25294(x, y, x + fw, y + h, fill);
        }
    }
}
