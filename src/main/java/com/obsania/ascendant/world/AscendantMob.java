package com.obsania.ascendant.world;

import java.util.Map;
import java.util.UUID;

/** Extra per-mob state carried by living entities. */
public interface AscendantMob {
    /**
     * Read by MobInfo.source: 1 is spawner, 2 artificial, any other value natural.
     */
    byte ascendant$source();
    void ascendant$setSource(byte source);

    /** Attacker UUID to last hit time. */
    Map<UUID, Long> ascendant$hits();

    /** Last game time this mob was sensed. */
    long ascendant$senseAt();
    void ascendant$setSenseAt(long time);
}
