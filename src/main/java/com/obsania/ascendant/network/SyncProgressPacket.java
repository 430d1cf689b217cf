/*
 * Carries a player's full progress from server to client: of snapshots a Progress into the record,
 * encode and decode move the five fields through the buffer, and handle passes the decoded packet
 * to ClientPacketHandler.onSync only on the client side.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.client.ClientPacketHandler;
import com.obsania.ascendant.core.Progress;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Servidor -> cliente: estado completo de progresso de um jogador. */
public record SyncProgressPacket(int level, double xp, int sp, int bossSp, int[] ranks) {

    public static SyncProgressPacket of(Progress p) {
        return new SyncProgressPacket(p.level(), p.xp(), p.sp(), p.bossSp(), p.ranksCopy());
    }

    public void encode(FriendlyByteBuf buf) {
        // Write order is level, xp, sp, bossSp, ranks; decode reads in exactly this order, so
        // changing one side alone misreads every later field.
        buf.m_130130_(level);
        buf.writeDouble(xp);
        buf.m_130130_(sp);
        buf.m_130130_(bossSp);
        buf.m_130089_(ranks);
    }

    public static SyncProgressPacket decode(FriendlyByteBuf buf) {
        return new SyncProgressPacket(buf.m_130242_(), buf.readDouble(), buf.m_130242_(),
                buf.m_130242_(), buf.m_130100_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier means ClientPacketHandler is only referenced when running on the
        // client.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientPacketHandler.onSync(this));
    }
}
