// Stand-in for Minecraft 1.21.1 AbstractClientPlayerEntity (class_742): a player as the client sees it.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    // Vanilla takes a GameProfile; the name gives the offline UUID as on the server.
    public class_742(class_638 world, String name) {
        super(world, name);
    }
}
