// Stand-in for Minecraft 1.21.1 ClientPlayerEntity (class_746): the local player of the one-JVM client.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }
}
