/*
 * Registers a per-player progress attachment in the "ascendant" namespace and offers a lookup for
 * it. PROGRESS resolves only once ATTACHMENT_TYPES has been registered with the mod event bus.
 * Saving and loading go through PlayerData's save and load via a CompoundTag serializer.
 */
package com.obsania.ascendant.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "ascendant");

    /**
     * Serialized through PlayerData's save and load, so the data is saved with the player; a fresh
     * PlayerData is the default.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerData>> PROGRESS =
            ATTACHMENT_TYPES.register("progress", () -> AttachmentType
                    .builder(() -> new PlayerData())
                    .serialize(new IAttachmentSerializer<CompoundTag, PlayerData>() {
                        @Override
                        public PlayerData read(IAttachmentHolder holder, CompoundTag tag, HolderLookup.Provider provider) {
                            // Each read starts from a new PlayerData, so any field missing from
                            // the tag keeps its constructor default.
                            PlayerData data = new PlayerData();
                            data.load(tag);
                            return data;
                        }

                        @Override
                        public CompoundTag write(PlayerData data, HolderLookup.Provider provider) {
                            // Writing hands off entirely to save, so anything save leaves out is
                            // lost when the player is loaded again.
                            return data.save();
                        }
                    })
                    .build());

    private ModAttachments() {
    }

    /**
     * getData attaches a new default PlayerData on first access, so the result is never absent.
     */
    public static PlayerData get(Player player) {
        return player.getData(PROGRESS);
    }
}
