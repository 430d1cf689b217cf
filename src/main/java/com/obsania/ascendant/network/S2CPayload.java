package com.obsania.ascendant.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Base contract for any server-to-client payload.
 */
public interface S2CPayload {

    /**
     * Key that tells this payload type apart from other server-to-client payloads.
     */
    class_2960 id();

    /** Write this payload into the buffer. */
    void write(class_2540 buf);
}
