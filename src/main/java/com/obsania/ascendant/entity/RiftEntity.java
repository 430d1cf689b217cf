/*
 * Runs a rift encounter as one entity that the server ticks through three phases held in synced
 * data. It sits DORMANT until a player comes within 20 blocks, then spends WAVES spawning mobs
 * tracked by UUID in waveMobs, then turns VULNERABLE once the last wave is cleared. Player hits
 * count only while VULNERABLE, and RiftRules.CORE_HITS of them make close reward nearby players,
 * drop items and place a chest. Passing expireAt closes the rift without reward and removes the
 * wave mobs that are still left. Clients read rank and phase for particles and animation, while
 * the server writes all state and saves it in NBT.
 */
package com.obsania.ascendant.entity;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.AscendantConfig;
import com.obsania.ascendant.core.Progress;
import com.obsania.ascendant.core.Rank;
import com.obsania.ascendant.core.RiftRules;
import com.obsania.ascendant.data.ModData;
import com.obsania.ascendant.network.LevelUpPayload;
import com.obsania.ascendant.network.ModNetwork;
import com.obsania.ascendant.registry.ModEntities;
import com.obsania.ascendant.registry.ModItems;
import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.world.RiftManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Boss-riftgate. Comportamento:
 * <ol>
 *   <li>DORMANT — fica quieto até um jogador chegar perto.</li>
 *   <li>WAVES — o jogador tem uma pausa, depois 3 oleadas de mobs do rank.</li>
 *   <li>VULNERABLE — abre a janela de dano; vários golpes fecham o portal.</li>
 * </ol>
 * Fechar dá XP em área, drops e um baú com loot.
 */
public class RiftEntity extends class_1297 implements GeoEntity {
    /**
     * Phase values stored in DATA_PHASE; method_5773 treats any value other than DORMANT or WAVES
     * like VULNERABLE.
     */
    public static final int DORMANT = 0;
    public static final int WAVES = 1;
    public static final int VULNERABLE = 2;

    /**
     * Synced integers, so clients can choose particles and animation; the rank is stored as its
     * Rank ordinal.
     */
    private static final class_2940<Integer> DATA_RANK = class_2945.method_12791(RiftEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_PHASE = class_2945.method_12791(RiftEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_WAVE = class_2945.method_12791(RiftEntity.class, class_2943.field_13327);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation VULN = RawAnimation.begin().thenLoop("vulnerable");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * UUIDs of the current wave's mobs; a wave counts as cleared only when this list empties, and
     * it is saved so that the check survives a reload.
     */
    private final List<UUID> waveMobs = new ArrayList<>();
    /**
     * expireAt is compared with method_8510 on the server; pause counts ticks until the next wave
     * spawns; hits counts accepted hits while VULNERABLE.
     */
    private long expireAt;
    private int pause;
    private int hits;

    public RiftEntity(class_1299<? extends RiftEntity> type, class_1937 level) {
        super(type, level);
        this.field_5960 = true;
    }

    /**
     * If this is never called, rank stays at ordinal 0 and expireAt at 0, so any positive
     * method_8510 value closes the rift as expired on its first server tick.
     */
    public void setup(Rank rank, long expireAt) {
        field_6011.method_12778(DATA_RANK, rank.ordinal());
        this.expireAt = expireAt;
    }

    public Rank rank() {
        int i = field_6011.method_12789(DATA_RANK);
        // Clamps the stored ordinal, so -3 gives the first Rank and 99 the last, and bad saved
        // data never indexes out of range.
        return Rank.values()[Math.max(0, Math.min(Rank.values().length - 1, i))];
    }

    public int phase() {
        return field_6011.method_12789(DATA_PHASE);
    }

    public int wave() {
        return field_6011.method_12789(DATA_WAVE);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(DATA_RANK, 0);
        builder.method_56912(DATA_PHASE, 0);
        builder.method_56912(DATA_WAVE, 0);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Client copies only draw particles; expiry, phase changes and spawning run only on the
        // server.
        if (method_37908().field_9236) {
            clientParticles();
            return;
        }
        class_3218 server = (class_3218) method_37908();
        // Expiry is checked before the phase switch, so it ends the rift in any phase, even
        // VULNERABLE with hits already landed, and gives no reward.
        if (server.method_8510() > expireAt) {
            close(server, false);
            return;
        }
        switch (phase()) {
            case DORMANT -> {
                // Polls every 10 ticks; waking sets a 40-tick pause, and when that runs out
                // tickWaves spawns wave 1.
                if (field_6012 % 10 == 0 && nearestPlayer(server, 20) != null) {
                    field_6011.method_12778(DATA_PHASE, WAVES);
                    pause = 40; // jogador tem 2s pra se preparar antes da primeira oleada
                    server.method_8396(null, method_24515(), class_3417.field_14981, class_3419.field_15251, 0.8F, 1.4F);
                    broadcast(server, class_2561.method_43471("ascendant.rift.awake").method_27692(class_124.field_1075), 48);
                }
            }
            case WAVES -> tickWaves(server);
            default -> {
                if (field_6012 % 10 == 0) {
                    server.method_14199(class_2398.field_11207, method_23317(), method_23318() + 1.1, method_23321(), 6, 0.4, 0.4, 0.4, 0.05);
                }
            }
        }
    }

    private void tickWaves(class_3218 server) {
        // With no player in range, everything below freezes, including the pause countdown and the
        // clear check.
        if (nearestPlayer(server, 64) == null) {
            return; // ninguém por perto — espera
        }
        if (pause > 0) {
            // The wave spawns on the exact tick the pause hits zero and is numbered one past the
            // stored counter; no new pause is set until that wave is cleared.
            if (--pause == 0) {
                spawnWave(server, wave() + 1);
            }
            return;
        }
        if (field_6012 % 10 != 0) {
            return;
        }
        // Drops IDs whose entity the server can't find or that are no longer alive.
        waveMobs.removeIf(id -> {
            class_1297 e = server.method_14190(id);
            return e == null || !e.method_5805();
        });
        // If every spawn in a wave was skipped, the list is already empty, so the next check moves
        // on as if the wave were cleared.
        if (!waveMobs.isEmpty()) {
            return;
        }
        // The counter is raised when a wave spawns, so WAVES here means the last wave is cleared.
        if (wave() >= RiftRules.WAVES) {
            field_6011.method_12778(DATA_PHASE, VULNERABLE);
            server.method_8396(null, method_24515(), class_3417.field_14891, class_3419.field_15251, 1.5F, 0.8F);
            broadcast(server, class_2561.method_43471("ascendant.rift.vulnerable").method_27692(class_124.field_1075), 48);
        } else {
            // The broadcast number is the pause in whole seconds, the tick count divided by 20.
            pause = RiftRules.WAVE_PAUSE_TICKS; // 15s pra respirar entre oleadas
            broadcast(server, class_2561.method_43469("ascendant.rift.next_wave", RiftRules.WAVE_PAUSE_TICKS / 20), 48);
        }
    }

    private void spawnWave(class_3218 server, int wave) {
        // The counter is written before any mob spawns, so tickWaves and clients already see the
        // new wave number.
        field_6011.method_12778(DATA_WAVE, wave);
        Rank rank = rank();
        String[] ids = RiftRules.waveMobs(rank);
        int count = RiftRules.waveSize(wave);
        server.method_8396(null, method_24515(), class_3417.field_14792, class_3419.field_15251, 0.5F, 1.6F);
        broadcast(server, class_2561.method_43469("ascendant.rift.wave", wave, RiftRules.WAVES)
                .method_27692(class_124.field_1054), 48);
        class_1657 target = nearestPlayer(server, 64);
        for (int i = 0; i < count; i++) {
            // Each slot picks a random id from the rank's list; an unknown id or a failed creation
            // skips that slot, so a wave can come out smaller than waveSize.
            class_1299<? extends AscendantMonster> type = ModEntities.BY_ID.get(ids[field_5974.method_43048(ids.length)]);
            if (type == null) {
                continue;
            }
            AscendantMonster mob = type.method_5883(server);
            if (mob == null) {
                continue;
            }
            // Places each mob at a random angle 3 to 7 blocks out, e.g. angle 0 and r 5 gives x
            // plus 5 on the same z, at method_8624's height; a column more than 6 blocks above or
            // below the rift falls back to the rift's own y.
            double a = field_5974.method_43058() * Math.PI * 2;
            double r = 3 + field_5974.method_43058() * 4;
            int x = (int) Math.floor(method_23317() + Math.cos(a) * r);
            int z = (int) Math.floor(method_23321() + Math.sin(a) * r);
            int y = server.method_8624(class_2902.class_2903.field_13203, x, z);
            if (Math.abs(y - method_23318()) > 6) {
                y = (int) method_23318();
            }
            mob.method_5808(x + 0.5, y, z + 0.5, field_5974.method_43057() * 360, 0);
            mob.method_5943(server, server.method_8404(mob.method_24515()),
                    class_3730.field_16467, null);
            // Only S-rank rifts scale their mobs, using a random roll and the nearest player's
            // level (0 when there is none), then boosting health by 1.5.
            if (rank == Rank.S) {
                mob.applyLevel(RiftRules.sRiftLevel(field_5974.method_43058(),
                        target != null ? ModData.get(target).progress.level() : 0));
                mob.boostHealth(1.5F);
            }
            mob.method_5971();
            if (target != null) {
                mob.method_5980(target);
            }
            server.method_8649(mob);
            // Recorded by UUID so that tickWaves' clear check and close's cleanup can find it
            // later.
            waveMobs.add(mob.method_5667());
            server.method_14199(class_2398.field_23190, mob.method_23317(), mob.method_23318() + 1.0, mob.method_23321(), 20, 0.3, 0.6, 0.3, 0.05);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Only damage on the server, from a source whose method_5529 is a player, on a rift not
        // yet removed, gets past these guards.
        if (method_37908().field_9236 || method_31481()) {
            return false;
        }
        if (!(source.method_5529() instanceof class_1657)) {
            return false;
        }
        class_3218 server = (class_3218) method_37908();
        // Outside VULNERABLE a hit only plays a sound and is refused, so hits never build up
        // early.
        if (phase() != VULNERABLE) {
            server.method_8396(null, method_24515(), class_3417.field_15150, class_3419.field_15251, 0.6F, 1.6F);
            return false;
        }
        // Each accepted hit counts once whatever the amount and raises the sound pitch by 0.1,
        // about 0.7 on the first and 0.9 on the third.
        hits++;
        server.method_14199(class_2398.field_11207, method_23317(), method_23318() + 1.1, method_23321(), 15, 0.3, 0.3, 0.3, 0.15);
        server.method_8396(null, method_24515(), class_3417.field_26979, class_3419.field_15251, 1.2F, 0.6F + hits * 0.1F);
        if (hits >= RiftRules.CORE_HITS) {
            close(server, true);
        }
        return true;
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_5732() {
        return true;
    }

    /** Fecha o portal: vitória dá a recompensa; falha remove as oleadas restantes e some. */
    public void close(class_3218 server, boolean success) {
        // Guards against closing twice, since both expiry and the final hit call here.
        if (method_31481()) {
            return;
        }
        // On failure each wave mob the server still finds is removed; on success they are left in
        // the world.
        for (UUID id : waveMobs) {
            class_1297 e = server.method_14190(id);
            if (e != null && !success) {
                e.method_31472(); // limpar oleadas restantes
            }
        }
        Rank rank = rank();
        if (success) {
            server.method_8396(null, method_24515(), class_3417.field_15195, class_3419.field_15248, 1.0F, 1.0F);
            server.method_14199(class_2398.field_11221, method_23317(), method_23318() + 1.0, method_23321(), 1, 0, 0, 0, 0);
            // Rounded rank bonus times the config multiplier, e.g. 100 times 1.5 gives 150; every
            // rewarded player gets the same amount.
            int xp = (int) Math.round(RiftRules.bonusXp(rank) * AscendantConfig.XP_MULTIPLIER.get());
            int maxLevel = AscendantConfig.MAX_LEVEL.get();
            // Each server player in the box grown by 32 who passes class_1301.field_6155 gets the
            // XP, a level-up payload only if levels were gained, then a sync and a chat message.
            for (class_3222 p : server.method_8390(class_3222.class,
                    method_5829().method_1014(32), class_1301.field_6155)) {
                Progress progress = ModData.get(p).progress;
                Progress.Gain gain = progress.addXp(xp, maxLevel);
                if (gain.levelsGained > 0) {
                    ModNetwork.sendTo(p, new LevelUpPayload(progress.level(), gain.spGained));
                }
                ProgressionEvents.sync(p);
                p.method_43496(class_2561.method_43469("ascendant.rift.closed", rank.name(), xp)
                        .method_27692(class_124.field_1075));
            }
            drop(server, new class_1799(ModItems.RIFT_SHARD, RiftRules.shards(rank)));
            if (RiftRules.essence(rank) > 0) {
                drop(server, new class_1799(ModItems.VOID_ESSENCE, RiftRules.essence(rank)));
            }
            drop(server, new class_1799(ModItems.EXPERIENCE_TOME, RiftRules.experienceTomes(rank)));
            // The skill tome drops when a roll from method_43058 falls below the rank's chance; a
            // chance of 0.25 drops it on about a quarter of closes.
            if (this.field_5974.method_43058() < RiftRules.skillTomeChance(rank)) {
                drop(server, new class_1799(ModItems.SKILL_TOME));
            }
            placeChest(server, rank);
        } else {
            server.method_8396(null, method_24515(), class_3417.field_19344, class_3419.field_15251, 1.0F, 0.8F);
        }
        // Both outcomes unregister from RiftManager and then remove this entity.
        RiftManager.forget(server, method_5667());
        method_31472();
    }

    private void drop(class_3218 server, class_1799 stack) {
        class_1542 item = new class_1542(server, method_23317(), method_23318() + 0.5, method_23321(), stack);
        item.method_6988();
        server.method_8649(item);
    }

    /** Baú de loot onde o portal fechou. */
    private void placeChest(class_3218 server, Rank rank) {
        class_2338 pos = method_24515();
        int i = 0;
        // Checks the rift's block and up to 4 blocks above it for one where method_45474 holds; if
        // none of the five does, no chest is placed.
        while (i < 4 && !server.method_8320(pos).method_45474()) {
            pos = pos.method_10084();
            i++;
        }
        if (!server.method_8320(pos).method_45474()) {
            return;
        }
        server.method_8652(pos, class_2246.field_10034.method_9564(), 3);
        // The loot table id is chests/rift_ plus the lowercase rank name, e.g. rift_s for S,
        // seeded from this entity's random.
        if (server.method_8321(pos) instanceof class_2595 chest) {
            chest.method_54867(class_5321.method_29179(class_7924.field_50079,
                    Ascendant.id("chests/rift_" + rank.name().toLowerCase(Locale.ROOT))),
                    this.field_5974.method_43055());
        }
    }

    private class_1657 nearestPlayer(class_3218 server, double range) {
        class_1657 p = server.method_18459(method_23317(), method_23318(), method_23321(), range, false);
        // A player for whom method_7325 holds is treated as no player at all.
        return p == null || p.method_7325() ? null : p;
    }

    private void broadcast(class_3218 server, class_2561 msg, double range) {
        // Reaches every player whose box overlaps this rift's box grown by range; every caller
        // passes 48.
        for (class_1657 p : server.method_18467(class_1657.class, method_5829().method_1014(range))) {
            p.method_7353(msg, true); // action bar
        }
    }

    private void clientParticles() {
        int color = rank().color;
        // Each client tick has an even chance of one particle drifting upward around the body,
        // plus a separate even chance of a core particle while VULNERABLE.
        if (this.field_5974.method_43048(2) == 0) {
            method_37908().method_8406(class_2398.field_23190,
                    method_23322(1.0),
                    method_23318() + this.field_5974.method_43058() * 2.2,
                    method_23325(1.0), 0, 0.02, 0);
        }
        if (phase() == VULNERABLE && this.field_5974.method_43048(2) == 0) {
            method_37908().method_8406(class_2398.field_11207,
                    method_23317(), method_23318() + 1.1, method_23321(),
                    (this.field_5974.method_43058() - 0.5) * 0.2,
                    (this.field_5974.method_43058() - 0.5) * 0.2,
                    (this.field_5974.method_43058() - 0.5) * 0.2);
        }
    }

    @Override
    public boolean method_5640(double distance) {
        // The distance is compared as a squared value, so the rift renders out to 256 blocks.
        return distance < 256 * 256;
    }

    @Override
    public class_238 method_5830() {
        // The render box is stretched 200 blocks upward, so the rift still counts as visible when
        // only the space above its body is on screen.
        return method_5829().method_1012(0, 200, 0);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        // Keys match method_5652; the rank is restored raw here and clamped only when rank() reads
        // it.
        field_6011.method_12778(DATA_RANK, tag.method_10550("Rank"));
        field_6011.method_12778(DATA_PHASE, tag.method_10550("Phase"));
        field_6011.method_12778(DATA_WAVE, tag.method_10550("Wave"));
        expireAt = tag.method_10537("ExpireAt");
        pause = tag.method_10550("Pause");
        hits = tag.method_10550("Hits");
        waveMobs.clear();
        // Type 11 selects the int-array UUID entries that method_5652 writes.
        class_2499 list = tag.method_10554("WaveMobs", 11);
        for (class_2520 t : list) {
            waveMobs.add(class_2512.method_25930(t));
        }
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10569("Rank", field_6011.method_12789(DATA_RANK));
        tag.method_10569("Phase", phase());
        tag.method_10569("Wave", wave());
        tag.method_10544("ExpireAt", expireAt);
        tag.method_10569("Pause", pause);
        tag.method_10569("Hits", hits);
        class_2499 list = new class_2499();
        for (UUID id : waveMobs) {
            list.add(class_2512.method_25929(id));
        }
        tag.method_10566("WaveMobs", list);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 10 ticks between the looping vulnerable and idle animations as the synced
        // phase changes.
        controllers.add(new AnimationController<>(this, "main", 10,
                state -> state.setAndContinue(phase() == VULNERABLE ? VULN : IDLE)));
    }
}
