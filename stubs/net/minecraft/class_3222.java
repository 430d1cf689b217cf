// Stand-in for Minecraft 1.21.1 ServerPlayerEntity (class_3222): a server player with its handler, teleport and respawn copy.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    public final MinecraftServer field_13995;
    public final class_3225 field_13974;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
    }

    @Override
    public MinecraftServer method_5682() { return field_13995; }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    // Moving to another world leaves the old one and fires Fabric's AFTER_PLAYER_CHANGE_WORLD.
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        class_3218 origin = method_51469();
        method_5808(x, y, z, yaw, pitch);
        if (world == origin) return;
        origin.method_18770(this, class_1297.class_5529.field_27002);
        method_51502(world);
        world.method_18769(this);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, world);
    }

    // Respawn copy: a living copy keeps health and hunger; abilities always carry over.
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        method_31549().field_7477 = oldPlayer.method_31549().field_7477;
        method_31549().field_7480 = oldPlayer.method_31549().field_7480;
        if (alive) {
            method_6033(oldPlayer.method_6032());
            field_7493 = oldPlayer.field_7493;
        }
    }
}
