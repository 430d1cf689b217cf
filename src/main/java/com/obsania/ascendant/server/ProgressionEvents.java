/*
 * Registers Fabric server listeners that keep each player's Progress and skill modifiers in step
 * with the game, and award XP for mob kills. On join, respawn and world change,
 * SkillEffects.applyAll runs before sync, so the snapshot sent follows the refreshed modifiers.
 * Data carried to a respawned player can lose a tenth of level XP, but only after a real death
 * with the LOSE_10_PERCENT setting. rememberHit stores per-player hit times in each mob's hits
 * map. onDeath then gives the killer full XP, passes bosses and that map to BossRewards, and gives
 * recent nearby attackers the configured assist share.
 */
package com.obsania.ascendant.server;

import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Tier;
import com.obsania.ascendant.core.XpRules;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.entity.BossMonster;
import com.obsania.ascendant.network.LevelUpPayload;
import com.obsania.ascendant.network.ModNetwork;
import com.obsania.ascendant.network.SyncProgressPayload;
import com.obsania.ascendant.network.XpGainPayload;
import com.obsania.ascendant.world.AscendantMob;
import com.obsania.ascendant.world.MobInfo;

import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_6025;

/**
 * Where the game meets the event bus: login/respawn sync, death penalties, mob-origin tagging,
 * and XP awarding with kill credit plus assist. Pets credit their owner.
 */
public final class ProgressionEvents {
    /** Damage within this window still earns assist credit. */
    private static final long ASSIST_WINDOW_TICKS = 200L;
    /**
     * Kept squared so it compares directly with the squared distance in onDeath; the limit is 32
     * blocks, or 1024 squared.
     */
    private static final double ASSIST_RANGE_SQR = 32.0 * 32.0;

    private ProgressionEvents() {}

    /**
     * Each call adds another set of listeners, so calling it twice would fire every handler twice
     * and double the XP awarded per kill.
     */
    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            SkillEffects.applyAll(player);
            sync(player);
        });

        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // The data is carried over first, so the penalty below is applied to the progress the
            // new player actually keeps.
            ModData.get(newPlayer).copyFrom(ModData.get(oldPlayer));
            Progress progress = ModData.get(newPlayer).progress;
            // Only a real death is penalised; never punish someone for surviving.
            if (!alive && AscendantConfig.DEATH_PENALTY.get() == AscendantConfig.DeathPenalty.LOSE_10_PERCENT) {
                progress.loseLevelXpFraction(0.10);
            }
        });

        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            SkillEffects.applyAll(newPlayer);
            // alive is false only when the old player died, so other respawn copies keep their
            // current value here.
            if (!alive) {
                // Runs after applyAll, so the value read from method_6063 already includes this
                // mod's modifiers.
                newPlayer.method_6033(newPlayer.method_6063());
            }
            sync(newPlayer);
        });

        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register(
                (player, origin, destination) -> {
                    SkillEffects.applyAll(player);
                    sync(player);
                });

        ServerLivingEntityEvents.AFTER_DEATH.register(ProgressionEvents::onDeath);
    }

    /**
     * Sends the whole Progress snapshot rather than a change, so any caller can send it after any
     * update without tracking what changed.
     */
    public static void sync(class_3222 player) {
        ModNetwork.sendTo(player, SyncProgressPayload.of(ModData.get(player).progress));
    }

    public static void onFinalizeSpawn(class_1309 mob, class_3730 type) {
        // field_16469 maps to 1, the three reasons below map to 2, and anything else stays 0.
        // Since 0 is never written, mobs spawned for other reasons keep whatever source they
        // already had.
        byte source = 0;
        if (type == class_3730.field_16469) {
            source = 1;
        } else if (type == class_3730.field_16465
                || type == class_3730.field_16462
                || type == class_3730.field_16470) {
            source = 2;
        }
        if (source != 0) {
            ((AscendantMob) mob).ascendant$setSource(source);
        }
    }

    /** Records when each player last hit a non-player entity, for assist credit. */
    public static void rememberHit(class_1309 victim, class_1282 source) {
        // Uses the same world flag that Ranks.of checks to choose the client lookup. Player
        // victims are skipped, so only non-player entities carry hit maps.
        if (victim.method_37908().field_9236 || victim instanceof class_1657) {
            return;
        }
        // The map holds one time per attacker UUID, so a later hit replaces the earlier one and
        // the assist window counts from the latest hit.
        if (source.method_5529() instanceof class_3222 attacker) {
            ((AscendantMob) victim).ascendant$hits()
                    .put(attacker.method_5667(), victim.method_37908().method_8510());
        }
    }

    private static void onDeath(class_1309 dead, class_1282 damageSource) {
        // Same exclusions as rememberHit, with class_1531 entities also ignored, so they never
        // award XP or reach BossRewards.
        if (dead.method_37908().field_9236 || dead instanceof class_1657 || dead instanceof class_1531) {
            return;
        }
        class_3222 killer = findKiller(dead, damageSource);
        MobInfo info = MobInfo.of(dead);
        XpRules.Source origin = MobInfo.source(dead);

        if (killer != null) {
            award(killer, info, origin, 1.0, dead);
        }

        if (dead instanceof BossMonster boss) {
            // BossRewards gets the killer, which may be null, and the unfiltered hit map before
            // any assist filtering.
            BossRewards.onBossDeath(boss, killer, ((AscendantMob) dead).ascendant$hits());
        }

        double share = AscendantConfig.ASSIST_SHARE.get();
        // A share of zero or less turns assists off. With no result from method_5682, the UUID
        // lookup below has nothing to query.
        if (share <= 0.0 || dead.method_5682() == null) {
            return;
        }
        long now = dead.method_37908().method_8510();
        for (Map.Entry<UUID, Long> entry : ((AscendantMob) dead).ascendant$hits().entrySet()) {
            // Hits older than 200 ticks earn nothing. With now = 1000, a hit at 800 still counts
            // (200), but one at 790 (210) does not. The killer is skipped so one player never gets
            // both full and assist XP.
            if (now - entry.getValue() > ASSIST_WINDOW_TICKS
                    || (killer != null && entry.getKey().equals(killer.method_5667()))) {
                continue;
            }
            class_3222 helper = dead.method_5682().method_3760().method_14602(entry.getKey());
            // A helper must be online, in the same world and within range. At 31 blocks (961) they
            // qualify; at 33 (1089) they do not.
            if (helper != null
                    && helper.method_37908() == dead.method_37908()
                    && helper.method_5858(dead) <= ASSIST_RANGE_SQR) {
                award(helper, info, origin, share, dead);
            }
        }
    }

    /** Player, a tamed pet's player owner, or — failing both — a player who recently hit it. */
    private static class_3222 findKiller(class_1309 dead, class_1282 source) {
        class_1297 killer = source.method_5529();
        if (killer instanceof class_3222 player) {
            return player;
        }
        if (killer instanceof class_6025 pet
                && pet.method_35057() instanceof class_3222 owner) {
            return owner;
        }
        // Fallback credit holds only while field_6012 minus method_6117 is at most 100; after
        // that, no one gets kill XP.
        class_1309 credit = dead.method_6124();
        if (credit instanceof class_3222 creditor && dead.field_6012 - dead.method_6117() <= 100) {
            return creditor;
        }
        return null;
    }

    private static void award(class_3222 player, MobInfo info, XpRules.Source origin, double share, class_1309 dead) {
        Progress progress = ModData.get(player).progress;
        int maxLevel = AscendantConfig.MAX_LEVEL.get();
        // Players at or above the configured cap get nothing, not even an XP message.
        if (progress.level() >= maxLevel) {
            return;
        }
        double xp = XpRules.award(
                info.xp,
                info.level,
                progress.level(),
                origin,
                AscendantConfig.SPAWNER_XP_MULTIPLIER.get(),
                AscendantConfig.XP_MULTIPLIER.get(),
                share);
        // XpRules.award combines mob XP, level gap, origin, spawner and global multipliers and the
        // share. A result of zero or less ends silently.
        if (xp <= 0.0) {
            return;
        }
        xp *= GearEffects.xpMultiplier(player); // gear rate bonus: after the spawner malus too

        // Taken before addXp, so the tier compares the mob with the level the kill was earned at.
        Tier tier = Tier.of(info.level, progress.level());
        Progress.Gain gain = progress.addXp(xp, maxLevel);
        // The gear-scaled amount is sent, so the shown number matches what was added.
        ModNetwork.sendTo(player, new XpGainPayload(xp, dead.method_5477(), tier.ordinal()));
        if (gain.levelsGained > 0) {
            // Reads the level after addXp, so the message shows the new level.
            ModNetwork.sendTo(player, new LevelUpPayload(progress.level(), gain.spGained));
        }
        sync(player);
    }
}
