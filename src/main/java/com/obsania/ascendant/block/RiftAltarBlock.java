package com.obsania.ascendant.block;

import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.RiftRules;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.entity.RiftEntity;
import com.obsania.ascendant.world.RiftManager;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The rift altar: using it opens a rift close by, once per in-game day for each player.
 */
public class RiftAltarBlock extends class_2248 {
    /** Ring around the altar where the rift may open, closer than the timed rifts' 40 to 80. */
    private static final int MIN_DIST = 8;
    private static final int MAX_DIST = 16;

    public RiftAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
            class_3965 hit) {
        if (level instanceof class_3218 server && player instanceof class_3222 sp) {
            use(server, pos, sp);
        }
        // Success on the client swings the hand; the server does the work.
        return class_1269.method_29236(level.field_9236);
    }

    private static void use(class_3218 level, class_2338 pos, class_3222 player) {
        PlayerData data = ModData.get(player);
        // The day counts from overworld time, so every dimension shares one calendar.
        long today = level.method_8503().method_30002().method_8510() / RiftRules.DAY;
        if (data.lastAltarDay == today) {
            player.method_7353(class_2561.method_43471("ascendant.altar.rift_used"), true);
            return;
        }
        // Same roll as the timed rifts, so the altar gives no better ranks.
        Rank rank = RiftRules.rollRank(data.progress.level(), data.hasDefeated("hollow_sovereign"),
                level.field_9229.method_43058());
        RiftEntity rift = RiftManager.openNear(level, pos, rank, player, MIN_DIST, MAX_DIST);
        if (rift == null) {
            // No spot (or not the overworld): the day stays unused so the player can try again.
            player.method_7353(class_2561.method_43471("ascendant.altar.rift_no_room"), true);
            return;
        }
        // openNear already told the player where the rift opened.
        data.lastAltarDay = today;
    }
}
