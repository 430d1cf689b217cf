// Stand-in for Minecraft 1.21.1 ClientPlayNetworkHandler (class_634): the client's connection, named by connection events.
package net.minecraft;

// One-JVM game: no connection; payloads are delivered by the networking stand-in.
public class class_634 {
}
