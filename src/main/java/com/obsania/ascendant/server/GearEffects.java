package com.obsania.ascendant.server;

import com.obsania.ascendant.entity.AscendantMonster;
import com.obsania.ascendant.entity.BossMonster;
import com.obsania.ascendant.registry.ModItems;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_243;
import net.minecraft.class_3222;

/**
 * What the mod's gear does beyond its stats: set bonuses, weapon and relic hits, and the bows'
 * arrows. Sets and weapons are told apart by the ModItems instances, never by material.
 */
public final class GearEffects {
    /**
     * Arrows shot from a mod bow, true for the void steel bow. Weak keys: an arrow that vanishes
     * between two homing ticks (a stopped server) is not kept alive by this map.
     */
    private static final Map<class_1297, Boolean> ARROWS = new WeakHashMap<>();

    private GearEffects() {}

    /** Kill XP rate: 1.10 for the full rift steel set, 1.20 for the full void steel set. */
    public static double xpMultiplier(class_3222 player) {
        if (wearsVoidSteel(player)) {
            return 1.20;
        }
        if (wearsRiftSteel(player)) {
            return 1.10;
        }
        return 1.0;
    }

    /** A full set softens hits from the mod's own monsters only: rift steel 10 %, void steel 20 %. */
    public static float onPlayerHurt(class_3222 player, class_1297 attacker, float amount) {
        if (!(attacker instanceof AscendantMonster)) {
            return amount;
        }
        if (wearsVoidSteel(player)) {
            return amount * 0.80F;
        }
        if (wearsRiftSteel(player)) {
            return amount * 0.90F;
        }
        return amount;
    }

    /** Melee bonuses by the main-hand item. */
    public static float onPlayerMelee(class_3222 attacker, class_1309 victim, float amount) {
        class_1792 item = attacker.method_6047().method_7909();
        if (item == ModItems.RIFT_STEEL_SWORD || item == ModItems.RIFT_STEEL_AXE || item == ModItems.RIFT_STEEL_PICKAXE) {
            return victim instanceof AscendantMonster ? amount * 1.15F : amount;
        }
        if (item == ModItems.VOID_STEEL_SWORD || item == ModItems.VOID_STEEL_AXE || item == ModItems.VOID_STEEL_PICKAXE) {
            return victim instanceof AscendantMonster ? amount * 1.25F : amount;
        }
        if (item == ModItems.CAPTAINS_BLADE) {
            return victim instanceof BossMonster ? amount * 1.20F : amount;
        }
        if (item == ModItems.SOUL_REAPER) {
            // Lifesteal from the hit as it stands here, before the skill bonuses stack on top.
            attacker.method_6025(amount * 0.10F);
            return amount;
        }
        if (item == ModItems.TYRANTS_CLEAVER) {
            victim.method_5639(4.0F);
            return amount;
        }
        if (item == ModItems.SOVEREIGNS_EDGE) {
            return victim instanceof BossMonster ? amount * 1.30F : amount;
        }
        return amount;
    }

    /** Remembers each arrow a player looses from one of the mod's bows. */
    public static void onEntitySpawn(class_1297 entity) {
        if (!(entity instanceof class_1665 arrow) || !(arrow.method_24921() instanceof class_1657 owner)) {
            return;
        }
        // The bow is still in hand when its arrow joins the world; the main hand wins a tie.
        class_1792 main = owner.method_6047().method_7909();
        class_1792 off = owner.method_6079().method_7909();
        if (main == ModItems.VOID_STEEL_BOW || (main != ModItems.RIFT_STEEL_BOW && off == ModItems.VOID_STEEL_BOW)) {
            ARROWS.put(arrow, Boolean.TRUE);
        } else if (main == ModItems.RIFT_STEEL_BOW || off == ModItems.RIFT_STEEL_BOW) {
            ARROWS.put(arrow, Boolean.FALSE);
        }
    }

    /** A remembered arrow hits harder: rift steel bow +10 %, void steel bow +20 %. */
    public static float onProjectileHit(class_1297 projectile, class_1309 victim, float amount) {
        if (projectile == null) {
            return amount;
        }
        Boolean voidSteel = ARROWS.get(projectile);
        if (voidSteel == null) {
            return amount;
        }
        return amount * (voidSteel ? 1.20F : 1.10F);
    }

    /** Once per server tick: void steel arrows in flight bend toward the nearest monster. */
    public static void tickHoming() {
        Iterator<Map.Entry<class_1297, Boolean>> it = ARROWS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_1297, Boolean> entry = it.next();
            class_1665 arrow = (class_1665) entry.getKey();
            // 1.21.1 keeps inGround protected; shake is set only by a block hit and counts down
            // from 7, so a positive shake seen on the tick after means the arrow has landed.
            if (arrow.method_31481() || arrow.field_7574 > 0) {
                it.remove();
                continue;
            }
            if (entry.getValue()) {
                steer(arrow);
            }
        }
    }

    private static void steer(class_1665 arrow) {
        class_243 velocity = arrow.method_18798();
        double speed = velocity.method_1033();
        if (speed < 1.0E-4) {
            return;
        }
        // Nearest living monster within 8 blocks.
        class_1309 target = null;
        double best = 8.0 * 8.0;
        List<class_1309> near = arrow.method_37908().method_8390(class_1309.class,
                arrow.method_5829().method_1009(8.0, 8.0, 8.0),
                e -> e instanceof class_1569 && e.method_5805());
        for (class_1309 candidate : near) {
            double d = arrow.method_5858(candidate);
            if (d <= best) {
                best = d;
                target = candidate;
            }
        }
        if (target == null) {
            return;
        }
        // Aim at the middle of the body, turn a fifth of the way, then restore the old speed.
        class_243 aim = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0)
                .method_1020(arrow.method_19538()).method_1029();
        class_243 heading = velocity.method_1029();
        class_243 turned = heading.method_1019(aim.method_1020(heading).method_1021(0.2));
        if (turned.method_1027() < 1.0E-8) {
            return; // target straight behind: no defined turn this tick
        }
        arrow.method_18799(turned.method_1029().method_1021(speed));
        // Tells the tracker to resend the velocity, so clients draw the bend.
        arrow.field_6037 = true;
    }

    private static boolean wearsRiftSteel(class_1657 player) {
        return player.method_6118(class_1304.field_6169).method_7909() == ModItems.RIFT_STEEL_HELMET
                && player.method_6118(class_1304.field_6174).method_7909() == ModItems.RIFT_STEEL_CHESTPLATE
                && player.method_6118(class_1304.field_6172).method_7909() == ModItems.RIFT_STEEL_LEGGINGS
                && player.method_6118(class_1304.field_6166).method_7909() == ModItems.RIFT_STEEL_BOOTS;
    }

    private static boolean wearsVoidSteel(class_1657 player) {
        return player.method_6118(class_1304.field_6169).method_7909() == ModItems.VOID_STEEL_HELMET
                && player.method_6118(class_1304.field_6174).method_7909() == ModItems.VOID_STEEL_CHESTPLATE
                && player.method_6118(class_1304.field_6172).method_7909() == ModItems.VOID_STEEL_LEGGINGS
                && player.method_6118(class_1304.field_6166).method_7909() == ModItems.VOID_STEEL_BOOTS;
    }
}
