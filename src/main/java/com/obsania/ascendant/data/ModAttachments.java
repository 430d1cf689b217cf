package com.obsania.ascendant.data;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "ascendant");

    /**
     * Serializable, so the data is saved with the player; a fresh PlayerData is the default.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerData>> PROGRESS =
            ATTACHMENT_TYPES.register("progress", () -> AttachmentType
                    .serializable(() -> new PlayerData())
                    .build());

    private ModAttachments() {
    }

    /**
     * getData creates and attaches the default on first access, so this never returns null.
     */
    public static PlayerData get(Player player) {
        return player.getData(PROGRESS);
    }
}
