// Stand-in for Minecraft 1.21.1 MinecraftServer: an overworld and a nether, the player and command managers, and the tick loop.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager;
    private final class_2170 commandManager;
    private int ticks;

    public MinecraftServer() {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
        this.playerManager = new class_3324(this);
        // Building the command manager fires Fabric's CommandRegistrationCallback.
        this.commandManager = new class_2170();
    }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    @Nullable
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3324 method_3760() { return playerManager; }

    public class_2170 method_3734() { return commandManager; }

    /** One server tick: START_SERVER_TICK, every world's tick, then END_SERVER_TICK. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : worlds.values()) {
            world.method_18765(shouldKeepTicking);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Sets the difficulty of every world. */
    public void method_3776(class_1267 difficulty, boolean forceUpdate) {
        for (class_3218 world : worlds.values()) {
            world.setDifficultyFromServer(difficulty);
        }
    }
}
