/*
 * Sends two ints, a level and a point count, from server to client. CODEC is built from the
 * private write and read pair, which must handle newLevel and then spGained in the same order.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.Ascendant;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record LevelUpPayload(int newLevel, int spGained) implements class_8710 {
    public static final class_8710.class_9154<LevelUpPayload> TYPE =
            new class_8710.class_9154<>(Ascendant.id("level_up"));
    public static final class_9139<class_9129, LevelUpPayload> CODEC =
            class_8710.method_56484(LevelUpPayload::write, LevelUpPayload::read);

    private void write(class_9129 buf) {
        buf.method_10804(newLevel);
        buf.method_10804(spGained);
    }

    private static LevelUpPayload read(class_9129 buf) {
        // Arguments are evaluated left to right, so the first int read becomes newLevel and the
        // second becomes spGained, matching write.
        return new LevelUpPayload(buf.method_10816(), buf.method_10816());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
