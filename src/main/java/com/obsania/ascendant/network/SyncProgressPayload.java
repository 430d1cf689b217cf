/*
 * Packs a player's progression numbers and rank array into one server-to-client snapshot. of reads
 * the values out of a Progress, write emits them in a fixed order with a length prefix for the
 * ranks, and read rebuilds them in that same order.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.Ascendant;
import com.obsania.ascendant.core.Progress;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Full progression snapshot sent server→client. */
public record SyncProgressPayload(int level, double xp, int sp,
                                  int bossSp, int[] ranks) implements class_8710 {

    public static final class_8710.class_9154<SyncProgressPayload> TYPE =
            new class_8710.class_9154<>(Ascendant.id("sync_progress"));

    public static final class_9139<class_9129, SyncProgressPayload> CODEC =
            class_8710.method_56484(SyncProgressPayload::write, SyncProgressPayload::read);

    public static SyncProgressPayload of(Progress p) {
        return new SyncProgressPayload(p.level(), p.xp(), p.sp(), p.bossSp(), p.ranksCopy());
    }

    private void write(class_9129 buf) {
        buf.method_10804(level);
        buf.method_52940(xp);
        buf.method_10804(sp);
        buf.method_10804(bossSp);
        // The length goes first so read knows how many rank ints follow; for example, ranks {2, 0,
        // 1} writes 3 and then 2, 0, 1.
        buf.method_10804(ranks.length);
        for (int r : ranks) buf.method_10804(r);
    }

    private static SyncProgressPayload read(class_9129 buf) {
        int level = buf.method_10816();
        // The order must mirror write exactly: level, xp, sp, bossSp, rank count, then the ranks.
        double xp = buf.readDouble();
        int sp = buf.method_10816();
        int bossSp = buf.method_10816();
        // The count is capped at 64, so a sent length of 100 allocates and reads only 64 ranks.
        int n = Math.min(buf.method_10816(), 64);
        int[] ranks = new int[n];
        for (int i = 0; i < n; i++) ranks[i] = buf.method_10816();
        return new SyncProgressPayload(level, xp, sp, bossSp, ranks);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
