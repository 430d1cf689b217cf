/*
 * Block entity for a boss altar, ticked on the server. serverTick polls for a nearby player and
 * calls spawnBoss; spawnBoss creates the mob named by boss above the altar, stores its uuid and
 * sets awakened, which stops further polling. tryResummon lets a player spend shards to spawn it
 * again once bossAlive reports it gone. The three fields are saved and restored through the tag
 * methods.
 */
package com.obsania.ascendant.block;

import com.obsania.ascendant.entity.AscendantMonster;
import com.obsania.ascendant.registry.ModBlockEntities;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * Altar for a boss. Remembers which monster it holds and its uuid: the boss awakens on the first
 * checked tick that sees a player nearby (outside Peaceful) and can be called back with a shard
 * offering once it is dead.
 */
public class BossAltarBlockEntity extends class_2586 {

    /** Shards offered to call the boss back after it was defeated. */
    private static final int RESUMMON_SHARDS = 8;

    /**
     * This is the entity type id as text; bossType resolves it, and a saved Boss tag replaces it
     * on load.
     */
    private String boss = "ascendant:ashen_captain";
    /**
     * Only spawnBoss sets this; once it is true, serverTick returns at once and resummons cost
     * shards.
     */
    private boolean awakened;
    private UUID bossId;

    public BossAltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BOSS_ALTAR, pos, state);
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, BossAltarBlockEntity be) {
        // The check runs only when the world's time counter is a multiple of 20, and never after
        // the first awakening.
        if (be.awakened || level.method_8510() % 20 != 0) return;
        if (level.method_8407() == class_1267.field_5801) return;
        // This finds the nearest player within 12 blocks of the altar's center.
        class_1657 player = level.method_18459(pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5, 12.0, false);
        // spawnBoss needs a server level to add the mob; otherwise the tick just waits for the
        // next check.
        if (player == null || player.method_7325() || !(level instanceof class_3218 server)) return;
        be.spawnBoss(server);
    }

    private class_1299<?> bossType() {
        // An id with no registered entity type gives null, so spawnBoss does nothing and describe
        // shows the raw text.
        return class_7923.field_41177.method_17966(class_2960.method_12829(boss)).orElse(null);
    }

    private boolean bossAlive(class_3218 level) {
        // With no recorded uuid the boss counts as dead, so a resummon may go ahead.
        if (bossId == null) return false;
        class_1297 e = level.method_14190(bossId);
        return e != null && e.method_5805();
    }

    private void spawnBoss(class_3218 level) {
        class_1299<?> type = bossType();
        if (type == null) return;
        class_1297 e = type.method_5883(level);
        // Each early return up to here happens before awakened is set, so serverTick keeps
        // retrying on later checks.
        if (!(e instanceof AscendantMonster mob)) return;
        // The boss appears one block above the altar, centered on that block and facing a random
        // direction.
        class_2338 at = field_11867.method_10084();
        mob.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5,
                level.field_9229.method_43057() * 360f, 0f);
        mob.method_5943(level, level.method_8404(at), class_3730.field_16474, null);
        mob.method_5971();
        level.method_8649(mob);
        // Storing the uuid lets bossAlive find this boss later; method_5431 then flags the change
        // so the fields are written out.
        bossId = mob.method_5667();
        awakened = true;
        method_5431();
        level.method_14199(class_2398.field_22246,
                at.method_10263() + 0.5, at.method_10264() + 1, at.method_10260() + 0.5, 60, 0.6, 1.2, 0.6, 0.02);
        level.method_8396(null, field_11867, class_3417.field_14792, class_3419.field_15251, 0.7f, 1.2f);
        class_2561 msg = class_2561.method_43469("ascendant.boss.awakens", mob.method_5476())
                .method_27692(class_124.field_1061);
        // The awakening is announced to players within 48 blocks of the boss's box.
        for (class_1657 p : level.method_18467(class_1657.class, mob.method_5829().method_1014(48.0))) {
            p.method_43496(msg);
        }
    }

    /** Offer shards to call the boss back after a kill; wakes it for free if it never awoke. */
    public void tryResummon(class_1657 player, class_1799 shards) {
        // Nothing happens unless the block entity's level is a server level.
        if (!(field_11863 instanceof class_3218 server)) return;
        if (!awakened) { spawnBoss(server); return; }
        if (bossAlive(server)) {
            player.method_7353(class_2561.method_43471("ascendant.altar.boss_alive"), true);
            return;
        }
        // Players with field_7477 set in their abilities skip both the shard check and the cost;
        // everyone else needs at least 8 in the offered stack, and 8 are removed from it.
        if (shards.method_7947() < RESUMMON_SHARDS && !player.method_31549().field_7477) {
            player.method_7353(class_2561.method_43469("ascendant.altar.need_shards", RESUMMON_SHARDS), true);
            return;
        }
        if (!player.method_31549().field_7477) shards.method_7934(RESUMMON_SHARDS);
        spawnBoss(server);
    }

    /** Shows the player which boss the altar holds and the shard cost. */
    public void describe(class_1657 player) {
        class_1299<?> type = bossType();
        class_2561 name = type != null ? type.method_5897() : class_2561.method_43470(boss);
        player.method_7353(
                class_2561.method_43469("ascendant.altar.info", name, RESUMMON_SHARDS), true);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        if (tag.method_10545("Boss")) boss = tag.method_10558("Boss");
        awakened = tag.method_10577("Awakened");
        // bossId stays null when the tag has none, and bossAlive treats that as dead.
        bossId = tag.method_25928("BossId") ? tag.method_25926("BossId") : null;
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10582("Boss", boss);
        tag.method_10556("Awakened", awakened);
        if (bossId != null) tag.method_25927("BossId", bossId);
    }
}
