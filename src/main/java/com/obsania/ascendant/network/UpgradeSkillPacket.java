/*
 * Handles a client's request to upgrade one skill, sent as an index into Skill.values(). The
 * server checks the sender and the index, looks up PlayerData, tries the upgrade, reapplies skill
 * effects when it succeeds, and then sends a progress sync back.
 */
package com.obsania.ascendant.network;

import com.obsania.ascendant.core.Skill;
import com.obsania.ascendant.data.ModCapabilities;
import com.obsania.ascendant.data.PlayerData;
import com.obsania.ascendant.server.ProgressionEvents;
import com.obsania.ascendant.server.SkillEffects;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Cliente -> servidor: pedido de upgrade de uma skill (indice do enum {@link Skill}). */
public record UpgradeSkillPacket(int skill) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(skill);
    }

    public static UpgradeSkillPacket decode(FriendlyByteBuf buf) {
        return new UpgradeSkillPacket(buf.m_130242_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // Out-of-range indexes are dropped; for example, if Skill had 5 constants, both -1 and 5
        // return without touching any data.
        if (player == null || skill < 0 || skill >= Skill.values().length) return;
        PlayerData data = ModCapabilities.get(player);
        if (data == null) return;
        if (data.progress.upgrade(Skill.values()[skill])) {
            SkillEffects.applyAll(player);
        }
        // The sync is sent even when upgrade returned false, so after a refused request the
        // client's view still matches the server.
        ProgressionEvents.sync(player);
    }
}
