// Stand-in for Minecraft 1.21.1 AbstractSoundInstance (class_1102): keeps a sound's id, volume and pitch.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 field_5448;
    protected float field_5442 = 1.0f;
    protected float field_5441 = 1.0f;

    // Vanilla also takes a category and a random; neither matters without a sound engine.
    protected class_1102(class_3414 sound) {
        this.field_5448 = sound.method_14833();
    }
}
