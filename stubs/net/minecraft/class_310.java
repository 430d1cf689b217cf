// Stand-in for Minecraft 1.21.1 MinecraftClient (class_310): the one client of the one-JVM game, no window or renderer.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    // The scaled GUI window every screen and DrawContext sees (a 1280x720 window at GUI scale 3).
    static final int SCALED_WIDTH = 427;
    static final int SCALED_HEIGHT = 240;

    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315(this, null);
    // Typed MinecraftServer here (IntegratedServer in vanilla): the host sets the server of the one-JVM game.
    public MinecraftServer field_1766;
    private final class_1144 soundManager = new class_1144(field_1690);
    private final class_1076 languageManager = new class_1076("en_us", lang -> {});
    private final class_898 entityRenderDispatcher = new class_898(this, field_1772);

    public class_310() {
        instance = this;
    }

    // Vanilla creates the client in main; here the first caller does.
    public static class_310 method_1551() {
        if (instance == null) {
            new class_310();
        }
        return instance;
    }

    public MinecraftServer method_1576() {
        return field_1766;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1076 method_1526() {
        return languageManager;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    // The camera follows the local player (vanilla sets cameraEntity to it on join).
    public class_1297 method_1560() {
        return field_1724;
    }

    // Single player pauses while the open screen asks for it.
    public boolean method_1493() {
        return field_1755 != null && field_1755.method_25421();
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, SCALED_WIDTH, SCALED_HEIGHT);
        }
    }

    public void method_1574() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1687 != null && !method_1493()) {
            field_1687.method_8441(() -> true);
            field_1687.method_18116();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
