package com.obsania.ascendant.data;

/** Accessor interface implemented onto players. */
public interface AscendantPlayer {

    /**
     * The per-player state that ModData.get returns for a player.
     */
    PlayerData ascendant$data();

    /** Whether this player is currently dealing a critical hit. */
    boolean ascendant$isCritting();
}
