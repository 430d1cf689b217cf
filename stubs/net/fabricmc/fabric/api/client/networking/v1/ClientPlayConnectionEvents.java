// Stand-in for Fabric API's ClientPlayConnectionEvents: JOIN and DISCONNECT of the local client.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Only DISCONNECT is defined here; Fabric API's class also has INIT and JOIN.
 */
@Environment(EnvType.CLIENT)
public final class ClientPlayConnectionEvents {
    private ClientPlayConnectionEvents() {}

    public static final Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(Disconnect.class,
            callbacks -> (handler, client) -> {
                for (Disconnect callback : callbacks) callback.onPlayDisconnect(handler, client);
            });

    @FunctionalInterface
    public interface Disconnect {
        void onPlayDisconnect(class_634 handler, class_310 client);
    }
}
