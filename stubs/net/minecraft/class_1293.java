// Stand-in for Minecraft 1.21.1 StatusEffectInstance (class_1293): effect, duration and amplifier, counted down each tick.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.type = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = visible;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    public class_6880<class_1291> method_5579() { return type; }

    public int method_5578() { return amplifier; }

    public boolean method_48559() { return duration == -1; }

    // Vanilla upgrade rule: a stronger amplifier replaces, an equal one extends the duration.
    public boolean method_5590(class_1293 that) {
        boolean changed = false;
        if (that.amplifier > amplifier) {
            amplifier = that.amplifier;
            duration = that.duration;
            changed = true;
        } else if (that.amplifier == amplifier && (that.method_48559() || (!method_48559() && that.duration > duration))) {
            duration = that.duration;
            changed = true;
        }
        return changed;
    }

    // One tick; false once the effect has run out.
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        if (method_48559()) return true;
        if (duration > 0) duration--;
        return duration > 0;
    }
}
