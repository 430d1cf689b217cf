/*
 * Paints a small pixel-art icon for a skill, selected by the skill's ordinal from three parallel
 * tables. Each character of a ROWS string is looked up in that skill's KEYS string, and its index
 * picks an RGB value from COLORS. Characters absent from KEYS, such as '.', are left transparent.
 * All three tables must list skills in enum order, and each COLORS row needs at least as many
 * entries as its KEYS string.
 */
package com.obsania.ascendant.client;

import com.obsania.ascendant.core.Skill;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/** Tiny 10x10 pixel-art for each skill, drawn as colored rectangles. */
@Environment(EnvType.CLIENT)
public final class PixelIcons {

    /**
     * One array of 10 strings of 10 characters per skill, in Skill ordinal order; row index is y,
     * character index is x.
     */
    private static final String[][] ROWS = {
        {
            "........ba", ".......baa", "......baa.", ".....baa..",
            ".g..baa...", "..gbaa....", "...ga.....", "..hgg.....",
            ".hh..g....", "hh........"},
        {
            "..........", "....aaa...", ".b..aaa...", "....aab...",
            "bbb.aaa...", "....aaaaa.", ".bb.aaaaaa", "....aaaaaa",
            "....dddddd", ".........."},
        {
            "....bb....", "...baab...", "..ba..ab..", ".ba....ab.",
            "....bb....", "...baab...", "..ba..ab..", ".ba....ab.",
            "..........", ".aaaaaaaa."},
        {
            "..........", ".aaa..aaa.", "abbaaaaaaa", "abaaaaaaaa",
            "aaaaaaaaaa", ".aaaaaaaa.", "..aaaaad..", "...aaad...",
            "....ad....", ".........."},
        {
            "..........", ".aaaaaaaa.", ".abbbbbba.", ".abaaaaba.",
            ".abaaaaba.", ".abaaaaba.", "..abaaba..", "...abba...",
            "....aa....", ".........."},
        {
            "......aa..", ".....aa...", "....aa....", "...aaaaaa.",
            "......aa..", ".....aa...", "....aa....", "...aa.....",
            "..ab......", ".........."},
        {
            "..........", "..........", "...aaaa...", ".aabbbbaa.",
            "abbbkkbbba", "abbkkkkbba", "abbbkkbbba", ".aabbbbaa.",
            "...aaaa...", ".........."},
        {
            "..........", ".aaaaa....", "aab...a...", "a......a..",
            "......h.a.", ".....h..a.", "....h.....", "...h......",
            "..h.......", ".h........"}
    };

    /** Palette characters per skill; a character's index selects its color in COLORS. */
    private static final String[] KEYS = {"abdghk", "abd", "ab", "abd", "abd", "ab", "abk", "abh"};

    /**
     * COLORS[i][j] is the RGB for KEYS[i].charAt(j); alpha is added in draw.
     */
    private static final int[][] COLORS = {
        {0xFF6B5C, 0xFFB3A8, 0x000000, 0xD9A441, 0x8A8F96, 0x000000},
        {0x4FE0C2, 0xB6FFF0, 0x1F8F78},
        {0xA6E35A, 0xE2FFB8},
        {0xFF5C7A, 0xFFC2CF, 0xB8304A},
        {0x6FA8FF, 0xCFE2FF, 0x2F5FA8},
        {0xFFD447, 0xFFF2B8},
        {0xB48CFF, 0xE9DEFF, 0x1B1030},
        {0xFFA14A, 0xFFE0BE, 0x8A6A45}
    };

    private PixelIcons() {
    }

    public static void draw(class_332 g, Skill skill, int x, int y, int px) {
        // A skill whose ordinal has no table entry would throw ArrayIndexOutOfBoundsException
        // here.
        int i = skill.ordinal();
        String[] rows = ROWS[i];
        for (int r = 0; r < rows.length; r++) {
            String row = rows[r];
            for (int c = 0; c < row.length(); c++) {
                // indexOf returns -1 for characters missing from the key string, so those cells
                // are skipped.
                int idx = KEYS[i].indexOf(row.charAt(c));
                if (idx >= 0) {
                    // Forces full opacity; for example, 'b' for the third skill becomes
                    // 0xFFE2FFB8.
                    int color = 0xFF000000 | COLORS[i][idx];
                    // Each cell fills a px-by-px square given by opposite corners, so px = 2
                    // yields a 20 by 20 icon.
                    g.method_25294(x + c * px, y + r * px,
                            x + c * px + px, y + r * px + px, color);
                }
            }
        }
    }
}
