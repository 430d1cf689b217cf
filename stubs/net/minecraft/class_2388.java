// Stand-in for Minecraft 1.21.1 BlockStateParticleEffect (class_2388): a block or falling-dust particle of one block state.
package net.minecraft;

public class class_2388 implements class_2394 {
    private final class_2396<class_2388> type;
    private final class_2680 blockState;

    public class_2388(class_2396<class_2388> type, class_2680 blockState) {
        this.type = type;
        this.blockState = blockState;
    }
}
