/*
 * Turns skill ranks into game effects in three ways. applyAll rebuilds attribute modifiers kept
 * under fixed ids. tickPlayer runs small passives for every listed player at the end of each
 * server tick, followed by GearEffects homing. Other code calls static hooks to adjust damage,
 * knockback, jumps, mining speed, bow use, targeting and ore drops. Cooldowns and the riposte
 * window are stored in PlayerData as absolute game-time ticks, and Perception's glow cooldown is
 * stored on the mob. Most hooks read ranks through Ranks.of, while applyAll, tickPlayer and
 * several hooks read PlayerData directly. PERK_1 and PERK_2 rank thresholds gate each perk.
 */
package com.obsania.ascendant.server;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.data.AscendantPlayer;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.world.AscendantMob;
import com.obsania.ascendant.world.MobInfo;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_8103;

/**
 * Where skills meet the game: attribute modifiers (reapplied whenever ranks change), ticking
 * small passives, and the event hooks that own the remaining mechanics.
 */
public final class SkillEffects {
    /**
     * Each id names one modifier slot, and set removes and re-adds by id, so the ids must stay
     * distinct or one skill would remove another's modifier.
     */
    private static final class_2960 STRENGTH_ID = Ascendant.id("strength");
    private static final class_2960 AGILITY_ID = Ascendant.id("agility");
    private static final class_2960 LEAP_ID = Ascendant.id("leap");
    private static final class_2960 CUSHION_ID = Ascendant.id("cushion");
    private static final class_2960 VITALITY_ID = Ascendant.id("vitality");
    private static final class_2960 STEADFAST_ID = Ascendant.id("steadfast");
    private static final class_2960 DEXTERITY_ID = Ascendant.id("dexterity");

    private SkillEffects() {}

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(SkillEffects::onBlockBroken);
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Every listed player is ticked before tickHoming in each server tick.
            for (class_3222 player : server.method_3760().method_14571()) {
                tickPlayer(player);
            }
            GearEffects.tickHoming();
        });
        // Every loaded entity passes through GearEffects.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> GearEffects.onEntitySpawn(entity));
    }

    /** Recomputes every modifier from ranks. Idempotent: safe to call after any level/SP change. */
    public static void applyAll(class_3222 player) {
        // Cushion and steadfast pass a fixed 0.0 below their perk rank, so set removes those
        // modifiers when the perk is lost.
        Progress p = ModData.get(player).progress;
        set(player, class_5134.field_23721, STRENGTH_ID,
                Skill.strengthBonus(p.rank(Skill.STRENGTH)), class_1322.class_1323.field_6331);
        set(player, class_5134.field_23719, AGILITY_ID,
                Skill.agilityBonus(p.rank(Skill.AGILITY)), class_1322.class_1323.field_6331);
        set(player, class_5134.field_23728, LEAP_ID,
                Skill.leapVelocity(p.rank(Skill.LEAP)), class_1322.class_1323.field_6328);
        // Leap 10 adds the cushion modifier on top of leap's scaling.
        set(player, class_5134.field_49077, CUSHION_ID,
                p.rank(Skill.LEAP) >= Skill.PERK_1 ? -0.25 : 0.0, class_1322.class_1323.field_6331);
        set(player, class_5134.field_23716, VITALITY_ID,
                Skill.vitalityHealth(p.rank(Skill.VITALITY)), class_1322.class_1323.field_6328);
        set(player, class_5134.field_23718, STEADFAST_ID,
                p.rank(Skill.ENDURANCE) >= Skill.PERK_1 ? 0.10 : 0.0, class_1322.class_1323.field_6328);
        set(player, class_5134.field_23723, DEXTERITY_ID,
                Skill.dexterityBonus(p.rank(Skill.DEXTERITY)), class_1322.class_1323.field_6331);
        // Runs after all modifiers are set, so the comparison uses the new totals, for example
        // after a vitality bonus drops.
        if (player.method_6032() > player.method_6063()) {
            player.method_6033(player.method_6063());
        }
    }

    private static void set(class_1657 player, class_6880<class_1320> attribute, class_2960 id, double amount,
            class_1322.class_1323 op) {
        // Entities without this attribute are left unchanged.
        class_1324 instance = player.method_5996(attribute);
        if (instance == null) {
            return;
        }
        class_1322 current = instance.method_6199(id);
        // Exact double equality works because the same rank yields the same computed amount. Any
        // difference just causes a remove and a fresh add.
        if (current != null && current.comp_2449() == amount && current.comp_2450() == op) {
            return; // avoid update churn on the common no-change path
        }
        if (current != null) {
            instance.method_6200(id);
        }
        // A zero amount leaves no modifier, so rank 0 or a lost perk clears the slot instead of
        // storing an empty one.
        if (amount != 0.0) {
            instance.method_26837(new class_1322(id, amount, op));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Combat & defense hooks
    // ---------------------------------------------------------------------------------------

    /** Adjusts damage for both sides: the victim's endurance and gear, the attacking player's skills and gear. */
    public static float modifyIncomingDamage(class_1309 victim, class_1282 source, float amount) {
        // Victim-side changes run first, then attacker-side multipliers scale that result, so in
        // player-versus-player both sides apply.
        if (victim instanceof class_3222 player) {
            int endurance = Ranks.of(player, Skill.ENDURANCE);
            if (endurance > 0) {
                amount *= (float) Skill.enduranceMultiplier(endurance);
            }
            // Stacks with the endurance multiplier. If that multiplier were 0.8, 10 damage of
            // either tagged kind would become 8, then 6.8.
            if (endurance >= Skill.PERK_2
                    && (source.method_48789(class_8103.field_42247) || source.method_48789(class_8103.field_42249))) {
                amount *= 0.85F;
            }
            // Gear reactions to being hit by an entity.
            if (source.method_5529() != null) {
                amount = GearEffects.onPlayerHurt(player, source.method_5529(), amount);
            }
        }
        // attacker != victim keeps a player's own damage from triggering attacker perks.
        if (source.method_5529() instanceof class_3222 attacker && attacker != victim) {
            PlayerData data = ModData.get(attacker);
            // A hit counts as melee only when method_5526 returns the attacker itself; any other
            // direct source goes to onProjectileHit.
            boolean melee = source.method_5526() == attacker;
            if (melee) {
                amount = GearEffects.onPlayerMelee(attacker, victim, amount);
            } else {
                amount = GearEffects.onProjectileHit(source.method_5526(), victim, amount);
            }
            // Multipliers apply in order after gear. With all three active, 10 becomes 11, then
            // 11.66, then about 15.16.
            if (melee && data.progress.rank(Skill.STRENGTH) >= Skill.PERK_2
                    && ((AscendantPlayer) attacker).ascendant$isCritting()) {
                amount *= 1.10F;
            }
            // Perception: a clear read on stronger foes (level disadvantage only).
            if (!(victim instanceof class_1657)
                    && data.progress.rank(Skill.PERCEPTION) >= Skill.PERK_1
                    && MobInfo.of(victim).level > data.progress.level()) {
                // Applies only to non-player victims whose MobInfo level is strictly above the
                // attacker's level.
                amount *= 1.06F;
            }
            // Dexterity riposte: opening built by blocking (set in onShieldBlock).
            if (melee && data.riposteUntil >= attacker.method_37908().method_8510()) {
                amount *= 1.30F;
                // Cleared on use, so one block grants one boosted melee hit.
                data.riposteUntil = 0L;
            }
        }
        return amount;
    }

    /** After damage lands on a player: Second Wind and Iron Will. */
    public static void afterDamage(class_1309 victim) {
        // Skips non-players and anyone at zero health, so neither perk triggers on a killing blow.
        if (!(victim instanceof class_3222 player) || player.method_6032() <= 0.0F) {
            return;
        }
        PlayerData data = ModData.get(player);
        long now = player.method_37908().method_8510();
        // Triggers below 30% of the method_6063 value; with 20 that means under 6. It is then
        // locked for 1200 ticks.
        if (data.progress.rank(Skill.AGILITY) >= Skill.PERK_2
                && player.method_6032() < player.method_6063() * 0.30F
                && now >= data.secondWindReadyAt) {
            player.method_6092(new class_1293(class_1294.field_5904, 80, 0));
            data.secondWindReadyAt = now + 1200L;
        }
        // Uses a fixed threshold of 4 health, not a fraction, with an 1800-tick cooldown kept
        // apart from Second Wind's.
        if (data.progress.rank(Skill.VITALITY) >= Skill.PERK_2
                && player.method_6032() < 4.0F
                && now >= data.ironWillReadyAt) {
            player.method_6092(new class_1293(class_1294.field_5907, 80, 0));
            data.ironWillReadyAt = now + 1800L;
        }
    }

    /** Dexterity 25: a shield block opens a short riposte window. */
    public static void onShieldBlock(class_1309 blocker) {
        if (blocker instanceof class_3222 player && Ranks.of(player, Skill.DEXTERITY) >= Skill.PERK_2) {
            // The window ends 40 ticks later. modifyIncomingDamage checks it with >=, so a hit on
            // the 40th tick still counts.
            ModData.get(player).riposteUntil = player.method_37908().method_8510() + 40L;
        }
    }

    /** Strength 10: +15% knockback from a player's fresh hit within 6 blocks. */
    public static double modifyKnockback(class_1309 victim, double strength) {
        if (victim.method_37908().field_9236) {
            return strength;
        }
        // All four conditions must hold. With 6 blocks, 36 is the squared limit, and a base
        // strength of 0.4 becomes 0.46.
        if (victim.method_6065() instanceof class_1657 attacker
                && victim.method_6117() == victim.field_6012
                && attacker.method_5858(victim) <= 6.0 * 6.0
                && Ranks.of(attacker, Skill.STRENGTH) >= Skill.PERK_1) {
            return strength * 1.15;
        }
        return strength;
    }

    /** Leap rank 25: forward momentum added on a sprint jump. */
    public static void afterJump(class_1309 entity) {
        if (entity instanceof class_1657 player && player.method_5624()) {
            if (Ranks.of(player, Skill.LEAP) < Skill.PERK_2) {
                return;
            }
            // 0.017453292 is pi/180, turning the yaw in degrees into radians. Each qualifying jump
            // then adds 0.03 along that heading.
            float yaw = player.method_36454() * 0.017453292F;
            class_243 motion = player.method_18798();
            player.method_18800(
                    motion.field_1352 - class_3532.method_15374(yaw) * 0.03,
                    motion.field_1351,
                    motion.field_1350 + class_3532.method_15362(yaw) * 0.03);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Passive events
    // ---------------------------------------------------------------------------------------

    /** Excavation: speed ramp plus the submerged-mining attribute. */
    public static float modifyDestroySpeed(class_1657 player, float speed) {
        int rank = Ranks.of(player, Skill.EXCAVATION);
        // Rank 0 returns the speed untouched, skipping the multiplier call.
        if (rank <= 0) {
            return speed;
        }
        speed *= (float) Skill.miningMultiplier(rank);
        if (rank >= Skill.PERK_1 && player.method_5777(class_3486.field_15517)) {
            double submerged = player.method_45325(class_5134.field_51576);
            // Dividing by a factor between 0 and 1 cancels that slowdown; 0.2 turns speed 5 into
            // 25. A factor of 0, or 1 and above, is left alone, which also avoids dividing by
            // zero.
            if (submerged > 0.0 && submerged < 1.0) {
                speed /= (float) submerged;
            }
        }
        return speed;
    }

    /** Dexterity rank 10: bows and crossbows skip every tenth use tick. */
    public static boolean skipUseTick(class_1309 entity, class_1799 using, int remaining) {
        // remaining > 1 keeps the final tick. From 30 down, the ticks at 30, 20 and 10 are
        // skipped, so about one in ten.
        if (entity instanceof class_1657 player && remaining > 1 && remaining % 10 == 0) {
            class_1792 item = using.method_7909();
            return (item instanceof class_1753 || item instanceof class_1764)
                    && Ranks.of(player, Skill.DEXTERITY) >= Skill.PERK_1;
        }
        return false;
    }

    /** Excavation 25: 10% chance of one extra ore drop. */
    private static void onBlockBroken(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
            class_2586 blockEntity) {
        // Only server worlds, and never while method_7337 is true.
        if (!(world instanceof class_3218 level) || player.method_7337()) {
            return;
        }
        if (Ranks.of(player, Skill.EXCAVATION) < Skill.PERK_2 || !state.method_26164(ConventionalBlockTags.ORES)) {
            return;
        }
        // Without the right tool there are no base drops, so no bonus is added either.
        if (!player.method_7305(state)) {
            return; // no correct tool -> vanilla gives no drops anyway
        }
        // Continues only when the roll is below 0.10, a 10% chance.
        if (player.method_59922().method_43057() >= 0.10F) {
            return;
        }
        // Drops are rolled again for the same state and held stack; only the first stack is used.
        List<class_1799> drops = class_2248.method_9609(state, level, pos, blockEntity, player, player.method_6047());
        if (drops.isEmpty()) {
            return;
        }
        class_1799 extra = drops.get(0).method_7972();
        if (extra.method_31574(state.method_26204().method_8389())) {
            return; // silk touch & co: vanilla already returns the block itself
        }
        // Whatever the rolled count was, the bonus is always a single item.
        extra.method_7939(1);
        class_2248.method_9577(level, pos, extra);
    }

    /** Perception rank 25: monsters targeting the player within 16 blocks glow for 2s, at most every 200 ticks. */
    public static void onTarget(class_1309 mob, class_1309 target) {
        // Only class_1569 mobs on the server side qualify.
        if (mob.method_37908().field_9236 || !(mob instanceof class_1569)) {
            return;
        }
        if (target instanceof class_3222 player
                && Ranks.of(player, Skill.PERCEPTION) >= Skill.PERK_2
                && player.method_5858(mob) <= 16.0 * 16.0) {
            AscendantMob tracked = (AscendantMob) mob;
            long now = mob.method_37908().method_8510();
            // The cooldown is kept on the mob. Glowing at tick 1000 blocks a repeat until 1200,
            // while the effect itself lasts 40 ticks.
            if (now - tracked.ascendant$senseAt() >= 200L) {
                tracked.ascendant$setSenseAt(now);
                mob.method_6092(new class_1293(class_1294.field_5912, 40, 0, false, false));
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Per-tick passives
    // ---------------------------------------------------------------------------------------

    private static void tickPlayer(class_3222 player) {
        // lastX starts as NaN before any tick has recorded a position, which skips the first
        // delta.
        PlayerData data = ModData.get(player);
        double x = player.method_23317();
        double z = player.method_23321();

        // Agility 10: sprinting on the ground refunds some exhaustion per block moved.
        if (data.progress.rank(Skill.AGILITY) >= Skill.PERK_1
                && player.method_5624()
                && player.method_24828()
                && !Double.isNaN(data.lastX)) {
            double dx = x - data.lastX;
            double dz = z - data.lastZ;
            double dist = Math.sqrt(dx * dx + dz * dz);
            // At 0.28 blocks per tick, exhaustion falls by 0.0056. Jumps of 2 blocks or more are
            // ignored.
            if (dist > 0.0 && dist < 2.0) { // grounded delta = horizontal speed; skip knockback spikes
                player.method_7322((float) (-0.02 * dist));
            }
        }
        // Updated on every tick whatever the rank, so gaining the perk never measures against an
        // old, stale position.
        data.lastX = x;
        data.lastZ = z;

        // Vitality 10: slow regeneration while well-fed.
        if (data.progress.rank(Skill.VITALITY) >= Skill.PERK_1
                && player.field_6012 % 400 == 0
                && player.method_7317()
                && player.method_7344().method_7586() >= 18
                && player.method_37908().method_8450().method_8355(class_1928.field_19395)) {
            player.method_6025(1.0F);
        }
    }
}
