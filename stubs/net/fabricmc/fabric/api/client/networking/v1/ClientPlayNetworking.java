// Stand-in for Fabric API's ClientPlayNetworking: one-JVM delivery of play payloads from the client to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

@Environment(EnvType.CLIENT)
public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
            PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistryImpl.PLAY_S2C.registerReceiver(type, handler);
    }

    /** Encodes and decodes with the C2S codec, then runs the server's receiver as the local player's server copy. */
    public static void send(class_8710 payload) {
        // Fabric API first rejects a null payload with a NullPointerException, a check this stub
        // does not make.
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        class_8710 received = PayloadTypeRegistryImpl.PLAY_C2S.roundTrip(payload);
        MinecraftServer server = client.method_1576();
        class_3222 player = server == null ? null : server.method_3760().method_14602(client.field_1724.method_5667());
        // With no integrated server or no matching server player, the payload is dropped without
        // error, whereas Fabric API sends it over the connection.
        if (player == null) return;
        ServerPlayNetworking.PlayPayloadHandler<class_8710> handler =
                PayloadTypeRegistryImpl.PLAY_C2S.receiver(received.method_56479());
        if (handler != null) {
            handler.receive(received, new ToServer(server, player, ServerPlayNetworking.getSender(player)));
        }
    }

    private record ToServer(MinecraftServer server, class_3222 player, PacketSender responseSender)
            implements ServerPlayNetworking.Context {
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
    }
}
