// Stand-in for Minecraft 1.21.1 ServerPlayerInteractionManager (class_3225): a player finishing to break a block.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /**
     * Breaks the block as a finished mining action: unbreakable blocks (hardness below 0) only give way in creative;
     * drops fall when the player can harvest it; then Fabric's PlayerBlockBreakEvents.AFTER fires.
     */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        boolean creative = field_14008.method_7337();
        if (!creative && state.method_26204().settings.hardness < 0.0F) return false;
        class_2586 blockEntity = world.method_8321(pos);
        if (!world.method_8650(pos, false)) return false;
        if (!creative) {
            class_1799 tool = field_14008.method_6047();
            if (field_14008.method_7305(state)) {
                state.method_26204().method_9556(world, field_14008, pos, state, blockEntity, tool.method_7972());
            }
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, field_14008, pos, state, blockEntity);
        return true;
    }
}
