/*
 * Holds the rift state saved with the overworld: when each player's next rift is due, and which
 * rifts are open, each with entity id, block position, rank ordinal and expiry tick. get loads or
 * creates the single instance under NAME. load and method_75 read and write the same "Next" and
 * "Open" tag layout, so any key name must be changed in both together.
 */
package com.obsania.ascendant.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * Overworld-saved data: per-player next-rift times and the rifts that are
 * currently open.
 */
public class RiftData extends class_18 {
    public static final String NAME = "ascendant_rifts";

    /**
     * rank is a Rank ordinal and expireAt is a game time, so reordering Rank would change what
     * saved ordinals mean.
     */
    public record Open(UUID entity, class_2338 pos, int rank, long expireAt) {}

    public final Map<UUID, Long> nextRift = new HashMap<>();
    public final List<Open> open = new ArrayList<>();

    public static RiftData get(class_3218 overworld) {
        // No data fixer type for this data.
        return overworld.method_17983().method_17924(
                new class_18.class_8645<>(RiftData::new, RiftData::load, null), NAME);
    }

    public static RiftData load(class_2487 tag, class_7225.class_7874 registries) {
        RiftData d = new RiftData();
        // Type 10 selects compound entries, and a missing key gives an empty list, so a fresh save
        // loads with nothing scheduled or open.
        class_2499 next = tag.method_10554("Next", 10);
        for (int i = 0; i < next.size(); i++) {
            class_2487 e = next.method_10602(i);
            d.nextRift.put(e.method_25926("Player"), e.method_10537("At"));
        }
        class_2499 open = tag.method_10554("Open", 10);
        for (int i = 0; i < open.size(); i++) {
            class_2487 e = open.method_10602(i);
            // The position is rebuilt from the packed long that method_10063 wrote during saving.
            d.open.add(new Open(e.method_25926("Entity"),
                    class_2338.method_10092(e.method_10537("Pos")), e.method_10550("Rank"), e.method_10537("Expire")));
        }
        return d;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        class_2499 next = new class_2499();
        nextRift.forEach((player, at) -> {
            class_2487 e = new class_2487();
            e.method_25927("Player", player);
            e.method_10544("At", at);
            next.add(e);
        });
        tag.method_10566("Next", next);
        class_2499 list = new class_2499();
        for (Open o : open) {
            class_2487 e = new class_2487();
            e.method_25927("Entity", o.entity());
            e.method_10544("Pos", o.pos().method_10063());
            e.method_10569("Rank", o.rank());
            e.method_10544("Expire", o.expireAt());
            list.add(e);
        }
        tag.method_10566("Open", list);
        return tag;
    }
}
