// Stand-in for Minecraft 1.21.1 LocalDifficulty (class_1266): the difficulty at a spot, from the world difficulty and time.
package net.minecraft;

public class class_1266 {
    private final class_1267 globalDifficulty;
    /**
     * The value is worked out as vanilla does, but unlike vanilla this stub has no getter for it,
     * for the clamped value or for the world difficulty.
     */
    private final float localDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.globalDifficulty = difficulty;
        this.localDifficulty = method_5456(difficulty, timeOfDay, inhabitedTime, moonSize);
    }

    // Vanilla's formula.
    private float method_5456(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        if (difficulty == class_1267.field_5801) return 0.0F;
        boolean hard = difficulty == class_1267.field_5807;
        float f = 0.75F;
        float g = Math.max(0.0F, Math.min(1.0F, (timeOfDay - 72000.0F) / 1440000.0F)) * 0.25F;
        f += g;
        float h = 0.0F;
        h += Math.max(0.0F, Math.min(1.0F, inhabitedTime / 3600000.0F)) * (hard ? 1.0F : 0.75F);
        h += Math.max(0.0F, Math.min(g, moonSize * 0.25F));
        if (difficulty == class_1267.field_5805) h *= 0.5F;
        f += h;
        return difficulty.method_5461() * f;
    }
}
