/*
 * Checks how two mobs behave after spawning in a live world. A knight initialized far from the
 * origin must get its level and scaled stats. After being saved to a tag, loaded into a fresh
 * entity and initialized again, it must keep its level, max health, current health and attack. A
 * hurt bramble imp with a threat must choose a path target on the far side of a log.
 */
package com.obsania.ascendant.mob;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obsania.ascendant.Game;
import com.obsania.ascendant.entity.AscendantMonster;
import com.obsania.ascendant.entity.AshenKnight;
import com.obsania.ascendant.entity.BrambleImp;
import com.obsania.ascendant.registry.ModEntities;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class MobSpawnTest {
    @Test
    void aKnightFarFromSpawnIsScaledAndKeepsItThroughSaveAndLoad() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        AshenKnight knight = ModEntities.ASHEN_KNIGHT.method_5883(world);
        // At x = 100000 the expected level 84, 51 health and 8.2 damage are the same figures
        // MobRulesTest gives for ashen_knight at level 84.
        knight.method_5808(100000.5, 64, 0.5, 0, 0);
        knight.method_5943(world, world.method_8404(knight.method_24515()), class_3730.field_16459, null);
        world.method_8649(knight);
        game.tick(1);
        assertEquals(84, knight.getMobLevel());
        assertEquals(51.0, knight.method_6063());
        assertEquals(8.2, knight.method_45325(class_5134.field_23721), 1e-9);

        // Health is lowered below the maximum so the reload check can tell restored health from a
        // fresh full-health entity.
        knight.method_6033(20f);
        class_2487 tag = knight.method_5647(new class_2487());
        AscendantMonster loaded = ModEntities.ASHEN_KNIGHT.method_5883(world);
        loaded.method_5651(tag);
        // Initializing again after load, with a different class_3730 value, must not reroll the
        // level or reset health to 51.
        loaded.method_5943(world, world.method_8404(loaded.method_24515()), class_3730.field_16465, null);
        assertEquals(84, loaded.getMobLevel());
        assertEquals(51.0, loaded.method_6063());
        assertEquals(20.0, loaded.method_6032());
        assertEquals(8.2, loaded.method_45325(class_5134.field_23721), 1e-9);
    }

    @Test
    void aHurtBrambleImpRunsBehindALogAwayFromItsThreat() {
        Game game = new Game();
        class_3218 world = game.server.method_30002();
        class_3222 threat = game.join("Steve");
        // The log at x = 4 sits between the imp's start at x = 2.5 and the expected target at x =
        // 6.
        world.method_8501(new class_2338(4, 64, 0), class_2246.field_10431.method_9564());
        // Places a block directly under the cell the imp is expected to target.
        world.method_8501(new class_2338(6, 63, 0), class_2246.field_10102.method_9564());
        BrambleImp imp = ModEntities.BRAMBLE_IMP.method_5883(world);
        imp.method_5808(2.5, 64, 0.5, 0, 0);
        world.method_8649(imp);
        game.tick(1);
        imp.method_5980(threat);
        imp.method_5643(world.method_48963().method_48802(threat), 1);
        // A single tick after the hit is all the imp gets to choose its target.
        game.tick(1);
        // The expected target lies on the far side of the log from where the imp started.
        assertEquals(new class_2338(6, 64, 0), imp.method_5942().method_6355());
    }
}
