package com.obsania.ascendant.block;

import com.obsania.ascendant.registry.ModBlockEntities;
import com.obsania.ascendant.registry.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * The boss altar. Its block entity holds the boss and wakes it; the block only routes ticks and
 * uses to it: rift shards in hand offer them, anything else asks what the altar holds.
 */
public class BossAltarBlock extends class_2248 implements class_2343 {
    public BossAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BossAltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Bosses are spawned by the server only; the client altar has nothing to tick.
        if (level.field_9236 || type != ModBlockEntities.BOSS_ALTAR) return null;
        return (l, pos, s, be) -> BossAltarBlockEntity.serverTick(l, pos, s, (BossAltarBlockEntity) be);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        // Any other item falls through to method_55766, which describes the altar.
        if (!stack.method_31574(ModItems.RIFT_SHARD)) return class_9062.field_47731;
        if (!level.field_9236 && level.method_8321(pos) instanceof BossAltarBlockEntity altar) {
            altar.tryResummon(player, stack);
        }
        // Success on the client swings the hand; the server's answer decides what happened.
        return class_9062.method_55644(level.field_9236);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
            class_3965 hit) {
        if (!level.field_9236 && level.method_8321(pos) instanceof BossAltarBlockEntity altar) {
            altar.describe(player);
        }
        return class_1269.method_29236(level.field_9236);
    }
}
