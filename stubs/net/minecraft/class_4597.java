// Stand-in for Minecraft 1.21.1 VertexConsumerProvider (class_4597): passed through to renderers, holds no buffers.
package net.minecraft;

public interface class_4597 {
    // Vanilla's Immediate is built over a BufferAllocator; here it stands for "a frame's buffers" and holds nothing.
    class class_4598 implements class_4597 {
    }
}
