package com.obsania.ascendant.server;

import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.data.ModData;

import java.util.function.ToIntBiFunction;

import net.minecraft.class_1657;

/** Rank lookups that work on both sides: server truth, client synced snapshot. */
public final class Ranks {
    /** Set by the client side; the server never calls it. */
    public static volatile ToIntBiFunction<class_1657, Skill> clientLookup = (p, s) -> 0;

    private Ranks() {}

    /**
     * On the client this reads the synced snapshot through clientLookup, which returns 0 for every
     * skill until the client replaces it.
     */
    public static int of(class_1657 player, Skill skill) {
        if (player.method_37908().field_9236) {
            return clientLookup.applyAsInt(player, skill);
        }
        return ModData.get(player).progress.rank(skill);
    }
}
