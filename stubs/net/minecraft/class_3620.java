// Stand-in for Minecraft 1.21.1 MapColor (class_3620): the map colours the mod's block settings name.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16023 = new class_3620(11, 0x707070);
    public static final class_3620 field_16009 = new class_3620(29, 0x191919);
    public static final class_3620 field_15994 = new class_3620(30, 0xFAEE4D);

    public final int field_16021;
    public final int field_16011;

    private class_3620(int id, int color) {
        this.field_16021 = id;
        this.field_16011 = color;
    }
}
