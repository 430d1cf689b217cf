// Stand-in for Fabric API's networking internals: one direction's codecs and receivers, and the trip over the "wire".
package net.fabricmc.fabric.impl.networking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistryImpl implements PayloadTypeRegistry<class_9129> {
    public static final PayloadTypeRegistryImpl PLAY_C2S = new PayloadTypeRegistryImpl("play C2S");
    public static final PayloadTypeRegistryImpl PLAY_S2C = new PayloadTypeRegistryImpl("play S2C");

    private final String name;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new ConcurrentHashMap<>();
    // The receivers of payloads travelling this way: server handlers for C2S, client handlers for S2C.
    private final Map<class_8710.class_9154<?>, Object> receivers = new ConcurrentHashMap<>();

    private PayloadTypeRegistryImpl(String name) {
        this.name = name;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id,
            class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Packet type " + id + " is already registered for " + name);
        }
        return new class_8710.class_9155(id, codec);
    }

    public boolean has(class_8710.class_9154<?> id) {
        return codecs.containsKey(id);
    }

    /** False when a receiver is already registered for the id, as in Fabric. */
    public boolean registerReceiver(class_8710.class_9154<?> id, Object handler) {
        if (!has(id)) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with id "
                    + id + " for " + name);
        }
        return receivers.putIfAbsent(id, handler) == null;
    }

    @SuppressWarnings("unchecked")
    public <H> H receiver(class_8710.class_9154<?> id) {
        return (H) receivers.get(id);
    }

    /** Writes the payload with its registered codec into a fresh buffer and reads it back, as the wire would. */
    @SuppressWarnings("unchecked")
    public class_8710 roundTrip(class_8710 payload) {
        class_8710.class_9154<?> id = payload.method_56479();
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) codecs.get(id);
        if (codec == null) throw new IllegalArgumentException("Payload type " + id + " is not registered for " + name);
        ByteBuf bytes = Unpooled.buffer();
        class_9129 buf = new class_9129(bytes);
        codec.encode(buf, payload);
        class_8710 read = codec.decode(buf);
        if (bytes.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id + " was larger than its codec read, "
                    + bytes.readableBytes() + " bytes extra");
        }
        return read;
    }
}
