/*
 * Draws overhead plates for nearby mobs showing rank, level and name, plus a health bar and, at
 * Perception rank 3 or higher, the health numbers. tick rebuilds the shared VISIBLE set of entity
 * ids. It keeps mobs within a Perception-scaled radius that pass several exclusions, sorted
 * nearest first and capped at MAX_PLATES. render is called per entity and draws only for ids in
 * that set, so a plate appears only after tick has selected it. rect supplies the solid bar
 * segments.
 */
package com.obsania.ascendant.client;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.core.Tier;
import com.obsania.ascendant.entity.CaveStalker;
import com.obsania.ascendant.world.MobInfo;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5250;

/** Overhead nametags: level + a smooth health bar, with numbers at high Perception. */
@Environment(EnvType.CLIENT)
public final class NameplateRenderer {

    private static final int MAX_PLATES = 8;
    /**
     * Entity ids chosen by the latest tick and read by render. It is static state that tick
     * replaces wholesale, so a mob leaving range loses its plate on the next tick.
     */
    private static final Set<Integer> VISIBLE = new HashSet<>();

    private NameplateRenderer() {
    }

    static void tick(class_310 mc) {
        // Cleared before the early return, so when there is no player or world, or plates are
        // turned off, render finds nothing and draws nothing.
        VISIBLE.clear();
        class_1657 me = mc.field_1724;
        if (me == null || mc.field_1687 == null || !AscendantConfig.SHOW_NAMEPLATES.get()) {
            return;
        }
        // The radius grows with Perception rank. The box expanded by r only gathers candidates;
        // the squared-distance test against r2 then trims them to a sphere without a square root
        // (r = 16 gives r2 = 256).
        double r = Skill.scanRange(AscendantConfig.NAMEPLATE_RANGE.get(),
                ClientProgress.get().rank(Skill.PERCEPTION));
        double r2 = r * r;
        boolean includeVanilla = AscendantConfig.SHOW_VANILLA_LEVELS.get();
        List<class_1309> near = mc.field_1687.method_8390(class_1309.class,
                me.method_5829().method_1014(r),
                e -> e != me && e.method_5805() && !(e instanceof class_1657) && !(e instanceof class_1531)
                        && !e.method_5756(me) && e.method_5858(me) <= r2
                        && (includeVanilla || !MobInfo.of(e).vanilla)
                        && !(e instanceof CaveStalker s && s.isHiddenFrom(me))
                        && me.method_6057(e));
        // Sorting ascending by squared distance lets the loop below keep the closest plates: of 12
        // candidates only the nearest 8 ids are kept, while 3 candidates are all kept.
        near.sort(Comparator.comparingDouble(e -> e.method_5858(me)));
        for (int i = 0; i < Math.min(MAX_PLATES, near.size()); i++) {
            VISIBLE.add(near.get(i).method_5628());
        }
    }

    public static void render(class_1309 entity, class_4587 matrices,
                              class_4597 consumers, int light) {
        if (!VISIBLE.contains(entity.method_5628())) {
            return;
        }
        class_310 mc = class_310.method_1551();
        if (mc.field_1690.field_1842) {
            return;
        }
        var progress = ClientProgress.get();
        MobInfo info = MobInfo.of(entity);
        // Tier compares the mob's level with the player's; at DEADLY the number is replaced by "☠
        // ??", so the level is hidden.
        Tier tier = Tier.of(info.level, progress.level());
        int perception = progress.rank(Skill.PERCEPTION);

        class_5250 levelText = tier == Tier.DEADLY
                ? class_2561.method_43470("☠ ??")
                : class_2561.method_43469("ascendant.nameplate.level", info.level);
        class_5250 name = class_2561.method_43473();
        if (info.boss) {
            name.method_10852(class_2561.method_43470("BOSS ")
                    .method_27694(s -> s.method_36139(0xFF5C7A).method_10982(true)));
        }
        // The parts append in order: optional bold BOSS, then the bracketed rank in its colour,
        // the level in the tier colour, and a copy of the entity's name in white.
        name.method_10852(class_2561.method_43470("[" + info.rank.name() + "] ")
                        .method_27694(s -> s.method_36139(info.rank.color)))
                .method_10852(levelText.method_27694(s -> s.method_36139(tier.color)))
                .method_10852(class_2561.method_43470(" "))
                .method_10852(entity.method_5477().method_27661()
                        .method_27694(s -> s.method_36139(0xFFFFFF)));

        // Matched by the pop at the end of render, so translation, rotation and scale never leak
        // to later entities.
        matrices.method_22903();
        // Example: a height of 1.8 gives 2.3, or 2.6 when method_5733 is true.
        float y = entity.method_17682() + 0.5f + (entity.method_5733() ? 0.3f : 0f);
        matrices.method_46416(0, y, 0);
        matrices.method_22907(mc.method_1561().method_24197());
        // At this scale 40 text units span one block; the negative Y flips text, whose y grows
        // downward, upright.
        matrices.method_22905(0.025f, -0.025f, 0.025f);
        var matrix = matrices.method_23760().method_23761();
        class_327 tr = mc.field_1772;

        // Starting at minus half the width centres the text on the entity.
        float half = -tr.method_27525(name) / 2f;
        // The opacity fraction becomes the alpha byte of a black background; 0.25 gives 63, i.e.
        // 0x3F000000.
        int bg = (int) (mc.field_1690.method_19343(0.25f) * 255) << 24;
        tr.method_30882(name, half, 0, 0xFFFFFFFF, false, matrix, consumers,
                class_327.class_6415.field_33993, bg, light);

        // Health bar shows when damaged or at Perception rank 3+, which also adds the numbers beneath.
        boolean showBar = entity.method_6032() < entity.method_6063() || perception >= 3;
        if (showBar) {
            // Clamped so health above the maximum or below zero cannot push the bar past its
            // 40-unit span.
            float ratio = class_3532.method_15363(entity.method_6032() / entity.method_6063(), 0f, 1f);
            float w = 20f;
            float barY = 10f;
            float barH = 2f;
            // The bar runs from -20 to 20 and filled is the split point. At ratio 0.25, filled is
            // -10: red covers -20..-10 with width 10, and dark red covers -10..20 with width 30.
            float filled = -w + w * 2f * ratio;
            rect(tr, matrices, consumers, -w, barY, filled + w, barH, 0xFFE5484D, light);
            rect(tr, matrices, consumers, filled, barY, w - filled, barH, 0xFF3A0A12, light);

            if (perception >= 3) {
                String hp = class_3532.method_15386(entity.method_6032()) + " / "
                        + class_3532.method_15386(entity.method_6063());
                // A nested push so the 0.75 scale and 14-unit drop apply only to the numbers.
                matrices.method_22903();
                matrices.method_46416(0, 14f, 0);
                matrices.method_22905(0.75f, 0.75f, 0.75f);
                tr.method_27521(hp, -tr.method_1727(hp) / 2f, 0, 0xFFFFB3BB, false,
                        matrices.method_23760().method_23761(),
                        consumers, class_327.class_6415.field_33993, 0, light);
                matrices.method_22909();
            }
        }
        matrices.method_22909();
    }

    private static void rect(class_327 tr, class_4587 matrices, class_4597 consumers,
                             float x, float y, float w, float h, int argb, int light) {
        // Skips zero-width segments, which occur at a full bar (no dark part) or an empty bar (no
        // red part).
        if (w <= 0 || h <= 0) {
            return;
        }
        // Solid quad drawn as the background of a repeated space glyph (space has no ink).
        int spaces = Math.max(1, Math.round(w));
        // The run is treated as spaces*4+2 units wide and 10 high, so scaling maps it onto w by h.
        // For w = 10 there are 10 spaces and scaleX = 10/42.
        float scaleX = w / (spaces * 4f + 2f);
        float scaleY = h / 10f;
        matrices.method_22903();
        matrices.method_46416(x + scaleX, y + scaleY, 0);
        matrices.method_22905(scaleX, scaleY, 1f);
        tr.method_27521(" ".repeat(spaces), 0, 0, 0xFFFFFFFF, false, matrices.method_23760().method_23761(),
                consumers, class_327.class_6415.field_33993, argb, light);
        matrices.method_22909();
    }
}
