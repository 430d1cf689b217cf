package com.obsania.ascendant.data;

import net.minecraft.class_1657;

/** Convenience accessor for entities we know carry {@link AscendantPlayer}. */
public final class ModData {
    private ModData() {}

    public static PlayerData get(class_1657 player) {
        // The cast throws ClassCastException for any player object that does not implement
        // AscendantPlayer.
        return ((AscendantPlayer) player).ascendant$data();
    }
}
