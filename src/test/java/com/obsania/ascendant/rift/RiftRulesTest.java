/*
 * Table-driven checks of the pure rift rules in RiftRules, plus a save-and-load round trip of
 * RiftData. Each parameterized row pairs its inputs with the expected rank roll, timer delay, S
 * rift level, compass direction name or wave size.
 */
package com.obsania.ascendant.rift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.RiftRules;
import com.obsania.ascendant.world.RiftData;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class RiftRulesTest {
    @ParameterizedTest
    @CsvSource({"40,false,0.5,D", "40,false,0.0999,E", "40,false,0.8,C", "1,false,0.0,E",
            "224,true,0.9,A", "225,true,0.5,S", "300,true,0.99,S", "300,false,0.5,A"})
    void rankRollStepsWithinBoundsAndGuardsS(int level, boolean sovereign, double roll, Rank expected) {
        assertEquals(expected, RiftRules.rollRank(level, sovereign, roll));
    }

    @ParameterizedTest
    @CsvSource({"2,4,0.0,48000", "2,5,0.5,84000", "0,0,0.7,24000", "5,2,0.5,48000"})
    void nextDelayIsWholeDaysBetweenTheBounds(int min, int max, double roll, long ticks) {
        assertEquals(ticks, RiftRules.nextDelay(min, max, roll));
    }

    @ParameterizedTest
    @CsvSource({"0.0,100,213", "0.9999,255,255", "0.0,280,272", "0.9999,280,284", "0.9999,296,300"})
    void sRiftLevelFollowsThePlayerPast255(double roll, int playerLevel, int level) {
        assertEquals(level, RiftRules.sRiftLevel(roll, playerLevel));
    }

    @ParameterizedTest
    @CsvSource({"0,-10,north", "10,0,east", "0,10,south", "-10,0,west", "10,-10,north_east", "-1,-100,north",
            "-10,10,south_west"})
    void directionNamesTheNearestOfEightSectors(double dx, double dz, String name) {
        assertEquals(name, RiftRules.direction(dx, dz));
    }

    @ParameterizedTest
    @CsvSource({"0,4", "1,4", "2,6", "3,9", "5,9"})
    void waveSizesClampToThreeWaves(int wave, int size) {
        assertEquals(size, RiftRules.waveSize(wave));
    }

    @Test
    void riftDataKeepsTimersAndOpenRiftsThroughSaveAndLoad() {
        RiftData data = new RiftData();
        UUID player = UUID.randomUUID();
        data.nextRift.put(player, 123456789012L);
        data.open.add(new RiftData.Open(UUID.randomUUID(), new class_2338(-3000, -40, 2500), Rank.S.ordinal(), 99000L));
        data.open.add(new RiftData.Open(UUID.randomUUID(), new class_2338(7, 64, -9), Rank.E.ordinal(), 5L));

        // Saves with method_75 into a fresh tag and loads it back, passing null for the second
        // argument both ways. The timers and open rift entries must then compare equal.
        RiftData back = RiftData.load(data.method_75(new class_2487(), null), null);
        assertEquals(data.nextRift, back.nextRift);
        assertEquals(data.open, back.open);
        // An empty tag loads with no open rifts.
        assertTrue(RiftData.load(new class_2487(), null).open.isEmpty());
    }
}
