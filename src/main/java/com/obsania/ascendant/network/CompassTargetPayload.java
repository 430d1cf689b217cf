/*
 * Carries an optional position target from server to client as a boolean flag plus a long. The of
 * method turns a nullable position into that pair, and write and read keep both fields in the same
 * order on the wire.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.Ascendant;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

public record CompassTargetPayload(boolean has, long pos) implements class_8710 {
    public static final class_8710.class_9154<CompassTargetPayload> TYPE =
            new class_8710.class_9154<>(Ascendant.id("compass_target"));
    public static final class_9139<class_9129, CompassTargetPayload> CODEC =
            class_8710.method_56484(CompassTargetPayload::write, CompassTargetPayload::read);

    public static CompassTargetPayload of(@Nullable class_2338 target) {
        // A null target becomes has=false with pos 0, so receivers must check has before using
        // pos. Otherwise the position's method_10063 long fills pos.
        return target == null ? new CompassTargetPayload(false, 0L)
                : new CompassTargetPayload(true, target.method_10063());
    }

    private void write(class_9129 buf) {
        buf.method_52964(has);
        // read must take the boolean first and then the long, matching this order.
        buf.method_52974(pos);
    }

    private static CompassTargetPayload read(class_9129 buf) {
        return new CompassTargetPayload(buf.readBoolean(), buf.readLong());
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
