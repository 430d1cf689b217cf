// Stand-in for Minecraft 1.21.1 ServerCommandSource (class_2168): who runs a command, its permission level, its feedback.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer field_9818;
    private final class_3222 player;
    private final int field_9815;
    /** Host part: every feedback and error line this source received, as plain strings, in order. */
    public final List<String> feedback = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();

    /**
     * Host part: a source for {@code player} (null for the server console) at permission level {@code level}
     * (0 = any player, 2 = operator commands, 4 = console), as the real server reads it from the ops list.
     */
    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.field_9818 = server;
        this.player = player;
        this.field_9815 = level;
    }

    @Override
    public boolean method_9259(int level) {
        return field_9815 >= level;
    }

    public MinecraftServer method_9211() {
        return field_9818;
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        feedback.add(feedbackSupplier.get().getString());
    }

    public void method_9213(class_2561 message) {
        errors.add(message.getString());
    }
}
