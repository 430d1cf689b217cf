// Stand-in for Fabric API's ServerPlayNetworking: one-JVM delivery of play payloads between server and client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
            PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistryImpl.PLAY_C2S.registerReceiver(type, handler);
    }

    /**
     * This ignores the player and only checks that an S2C codec is registered, unlike Fabric,
     * which asks whether that player's client declared it can receive the type.
     */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return PayloadTypeRegistryImpl.PLAY_S2C.has(type);
    }

    public static PacketSender getSender(class_3222 player) {
        return payload -> send(player, payload);
    }

    /** Encodes and decodes with the S2C codec; only the one local client's own player receives it. */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistryImpl.PLAY_S2C.roundTrip(payload);
        class_310 client = class_310.method_1551();
        class_746 local = client.field_1724;
        if (local == null || !local.method_5667().equals(player.method_5667())) return;
        ClientPlayNetworking.PlayPayloadHandler<class_8710> handler =
                PayloadTypeRegistryImpl.PLAY_S2C.receiver(received.method_56479());
        if (handler != null) handler.receive(received, new ToClient(client, local, ClientPlayNetworking::send));
    }

    private record ToClient(class_310 client, class_746 player, PacketSender responseSender)
            implements ClientPlayNetworking.Context {
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
