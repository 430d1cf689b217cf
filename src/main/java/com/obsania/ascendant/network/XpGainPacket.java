/*
 * Tells the client how much XP was gained, from which mob and at what tier. encode writes amount,
 * name and tier, and decode reads them back in that same order. handle passes the packet to
 * ClientPacketHandler.onXpGain only on the client side.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.client.ClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Servidor -> cliente: XP ganho, com o nome do mob e o tier. */
public record XpGainPacket(double amount, Component mobName, int tier) {

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(amount);
        buf.m_130083_(mobName);
        buf.m_130130_(tier);
    }

    public static XpGainPacket decode(FriendlyByteBuf buf) {
        return new XpGainPacket(buf.readDouble(), buf.m_130238_(), buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandler.onXpGain(this));
    }
}
