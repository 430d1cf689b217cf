// Stand-in for Minecraft 1.21.1 PlayerAbilities (class_1656).
package net.minecraft;

public class class_1656 {
    public boolean field_7480;
    public boolean field_7477;
}
