package com.obsania.ascendant.server;

import com.obsania.ascendant.core.MobSpec;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.entity.BossMonster;
import com.obsania.ascendant.registry.ModItems;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * A boss's death: first-kill credit (the boss id and rank SP) for everyone who fought it, and its
 * relic and trophy dropped where it fell.
 */
public final class BossRewards {
    private BossRewards() {}

    public static void onBossDeath(BossMonster boss, @Nullable class_3222 killer, Map<UUID, Long> hits) {
        // Killer first, then every online player who hit it, however long ago; keyed by UUID so
        // nobody is credited twice.
        Map<UUID, class_3222> credited = new LinkedHashMap<>();
        if (killer != null) {
            credited.put(killer.method_5667(), killer);
        }
        if (boss.method_5682() != null) {
            for (UUID id : hits.keySet()) {
                class_3222 player = boss.method_5682().method_3760().method_14602(id);
                if (player != null) {
                    credited.putIfAbsent(id, player);
                }
            }
        }

        String bossId = boss.spec.id;
        // Rank ordinal as SP: 2 for the rank C Ashen Captain up to 5 for the rank S Hollow Sovereign.
        int sp = boss.spec.rank().ordinal();
        for (class_3222 player : credited.values()) {
            PlayerData data = ModData.get(player);
            // Only the first defeat of each boss pays.
            if (data.hasDefeated(bossId)) {
                continue;
            }
            data.bosses.add(bossId);
            data.progress.addBossSp(sp);
            player.method_7353(class_2561
                    .method_43469("ascendant.boss.defeated", boss.method_5477(), sp)
                    .method_27692(class_124.field_1065), false);
            ProgressionEvents.sync(player);
        }

        // Drops fall once per death, credited or not.
        if (boss.method_37908() instanceof class_3218 world) {
            drop(world, boss, relic(boss.spec));
            drop(world, boss, trophy(boss.spec));
        }
    }

    private static class_1792 relic(MobSpec spec) {
        if (spec == MobSpec.ASHEN_CAPTAIN) return ModItems.CAPTAINS_BLADE;
        if (spec == MobSpec.GRAVEWARDEN) return ModItems.SOUL_REAPER;
        if (spec == MobSpec.EMBER_TYRANT) return ModItems.TYRANTS_CLEAVER;
        if (spec == MobSpec.HOLLOW_SOVEREIGN) return ModItems.SOVEREIGNS_EDGE;
        return null;
    }

    private static class_1792 trophy(MobSpec spec) {
        if (spec == MobSpec.ASHEN_CAPTAIN) return ModItems.ASHEN_INSIGNIA;
        if (spec == MobSpec.GRAVEWARDEN) return ModItems.GRAVE_LANTERN;
        if (spec == MobSpec.EMBER_TYRANT) return ModItems.EMBER_HEART;
        if (spec == MobSpec.HOLLOW_SOVEREIGN) return ModItems.HOLLOW_CROWN;
        return null;
    }

    private static void drop(class_3218 world, BossMonster boss, @Nullable class_1792 item) {
        // A boss outside the four has nothing of its own to drop.
        if (item == null) {
            return;
        }
        class_1542 entity = new class_1542(world, boss.method_23317(), boss.method_23318() + 0.5, boss.method_23321(),
                new class_1799(item));
        entity.method_6988();
        world.method_8649(entity);
    }
}
