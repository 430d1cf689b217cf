// Stand-in for Minecraft 1.21.1 RegistryByteBuf (class_9129): the PacketByteBuf that play payloads are written to.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends class_2540 {
    // Vanilla also takes the registry manager; no codec here needs it.
    public class_9129(ByteBuf parent) {
        super(parent);
    }
}
