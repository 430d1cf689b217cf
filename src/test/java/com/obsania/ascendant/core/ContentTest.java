/*
 * Checks after start-up that the registries hold the mod's boss altar, spawn marker block entity,
 * main creative tab and entities. The tab must list at least 40 stacks, including the hollow wisp
 * spawn egg. The hollow wisp must report 10.0 from method_6063, have a method_6160 entry and a
 * biome spawn with weight 40.
 */
package com.obsania.ascendant.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.Game;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1761;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ContentTest {
    @Test
    void everythingIsRegisteredAtStart() {
        assertNotNull(class_7923.field_41175.method_10223(Ascendant.id("boss_altar")));
        assertNotNull(class_7923.field_41181.method_10223(Ascendant.id("spawn_marker")));
        class_1761 tab = class_7923.field_44687.method_10223(Ascendant.id("main"));
        tab.method_47306(null);
        assertTrue(tab.method_47313().stream().anyMatch(s ->
                class_7923.field_41178.method_10221(s.method_7909()).equals(Ascendant.id("hollow_wisp_spawn_egg"))));
        assertTrue(tab.method_47313().size() >= 40);

        class_1299<?> wisp = class_7923.field_41177.method_10223(Ascendant.id("hollow_wisp"));
        // The mob is created in a separate Game's world only to read its method_6063 value; it is
        // never added to that world.
        class_1309 mob = (class_1309) wisp.method_5883(new Game().server.method_30002());
        assertEquals(10.0, mob.method_6063());
        assertNotNull(class_1317.method_6160(wisp));
        assertTrue(BiomeModifications.ADDED_SPAWNS.stream().anyMatch(s -> s.entityType() == wisp && s.weight() == 40));
    }
}
