package com.obsania.ascendant.data;

import com.obsania.ascendant.core.Progress;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

/** The per-player Ascendant state stored in the player NBT. */
public class PlayerData {

    public final Progress progress = new Progress();

    /** Ids of bosses defeated at least once. */
    public final Set<String> bosses = new LinkedHashSet<>();

    /** Day of the last altar use, or -1. */
    public long lastAltarDay = -1;

    /** Game-time tick when Second Wind may be used again (0 = ready). */
    public long secondWindReadyAt = 0;
    /**
     * Cooldown tick for Iron Will. Like the other cooldowns and lastX/lastZ, save, load and
     * copyFrom never touch it.
     */
    public long ironWillReadyAt = 0;
    /** Game-time tick when the Riposte window ends. */
    public long riposteUntil = 0;

    /** Last recorded X/Z position (NaN = none). */
    public double lastX = Double.NaN;
    public double lastZ = Double.NaN;

    public boolean hasDefeated(String bossId) {
        return bosses.contains(bossId);
    }

    public class_2487 save() {
        class_2487 tag = new class_2487();
        // Written on every save; load never reads it.
        tag.method_10569("version", 2);
        tag.method_10569("level", progress.level());
        tag.method_10549("xp", progress.xp());
        tag.method_10569("sp", progress.sp());
        tag.method_10569("bossSp", progress.bossSp());
        tag.method_10539("ranks", progress.ranksCopy());
        class_2499 list = new class_2499();
        for (String b : bosses) list.add(class_2519.method_23256(b));
        tag.method_10566("bosses", list);
        tag.method_10544("altarDay", lastAltarDay);
        return tag;
    }

    public void load(class_2487 tag) {
        progress.load(
                tag.method_10550("level"),
                tag.method_10574("xp"),
                tag.method_10550("sp"),
                tag.method_10550("bossSp"),
                tag.method_10561("ranks"));
        // Clear first so load replaces the set rather than merging into it.
        bosses.clear();
        class_2499 list = tag.method_10554("bosses", 8); // 8 = String
        for (int i = 0; i < list.size(); i++) bosses.add(list.method_10608(i));
        // A missing altarDay reads as -1, the same as a fresh instance.
        lastAltarDay = tag.method_10545("altarDay") ? tag.method_10537("altarDay") : -1;
    }

    /** Copies the persistent progression from another instance. */
    public void copyFrom(PlayerData o) {
        // Only progress, bosses and lastAltarDay carry over; cooldowns and position keep this
        // instance's values.
        progress.copyFrom(o.progress);
        bosses.clear();
        bosses.addAll(o.bosses);
        lastAltarDay = o.lastAltarDay;
    }
}
