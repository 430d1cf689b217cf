// Stand-in for Minecraft 1.21.1 PositionedSoundInstance (class_1109): the UI ("master") sounds the mod plays.
package net.minecraft;

public class class_1109 extends class_1102 {
    private class_1109(class_3414 sound, float volume, float pitch) {
        super(sound);
        this.field_5442 = volume;
        this.field_5441 = pitch;
    }

    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return method_4758(sound.comp_349(), pitch);
    }

    // Vanilla plays master sounds at volume 0.25.
    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return new class_1109(sound, 0.25f, pitch);
    }
}
