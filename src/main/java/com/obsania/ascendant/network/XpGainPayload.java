/*
 * Notifies the client of one XP gain with an amount, a text component for the mob's name and an
 * int tier. write and read handle the three fields in the same order and use the
 * class_8824.field_49666 codec for the text.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.Ascendant;

import net.minecraft.class_2561;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Lightweight per-kill XP gain notification. */
public record XpGainPayload(double amount, class_2561 mobName, int tier) implements class_8710 {
    public static final class_8710.class_9154<XpGainPayload> TYPE =
            new class_8710.class_9154<>(Ascendant.id("xp_gain"));
    public static final class_9139<class_9129, XpGainPayload> CODEC =
            class_8710.method_56484(XpGainPayload::write, XpGainPayload::read);

    private void write(class_9129 buf) {
        buf.method_52940(amount);
        // The text component is encoded between the double and the int, and read decodes it at
        // that same point.
        class_8824.field_49666.encode(buf, mobName);
        buf.method_10804(tier);
    }

    private static XpGainPayload read(class_9129 buf) {
        double amount = buf.readDouble();
        class_2561 name = class_8824.field_49666.decode(buf);
        int tier = buf.method_10816();
        return new XpGainPayload(amount, name, tier);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
