// Stand-in for Minecraft 1.21.1 BlockSoundGroup (class_2498): the block sound groups the mod's blocks name (no sounds are played).
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11544 = new class_2498(); // STONE
    public static final class_2498 field_11533 = new class_2498(); // METAL
    public static final class_2498 field_17734 = new class_2498(); // LANTERN
    public static final class_2498 field_29034 = new class_2498(); // DEEPSLATE_BRICKS
    public static final class_2498 field_29035 = new class_2498(); // DEEPSLATE_TILES

    private class_2498() {
    }
}
