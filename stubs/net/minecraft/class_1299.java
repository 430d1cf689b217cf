// Stand-in for Minecraft 1.21.1 EntityType (class_1299): factory, spawn group, size and name of an entity kind, plus the vanilla types the mod names.
package net.minecraft;

/**
 * Tracking ranges here differ from vanilla, which gives area_effect_cloud, armor_stand,
 * ender_dragon and wither 10, zombie 8, item 6, arrow 4 and player 32; only wither_skeleton and
 * shulker set theirs as vanilla does, and the rest keep 5.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1295> field_6083 = method_5895("area_effect_cloud",
            class_1300.<class_1295>method_5903(class_1295::new, class_1311.field_17715).method_19947().method_17687(6.0f, 0.5f));
    public static final class_1299<class_1531> field_6131 = method_5895("armor_stand",
            class_1300.<class_1531>method_5903(class_1531::new, class_1311.field_17715).method_17687(0.5f, 1.975f).method_55687(1.7775f));
    public static final class_1299<class_1667> field_6122 = method_5895("arrow",
            class_1300.<class_1667>method_5903(class_1667::new, class_1311.field_17715).method_17687(0.5f, 0.5f).method_55687(0.13f));
    public static final class_1299<class_1510> field_6116 = method_5895("ender_dragon",
            class_1300.<class_1510>method_5903(class_1510::new, class_1311.field_6302).method_19947().method_17687(16.0f, 8.0f));
    public static final class_1299<class_1542> field_6052 = method_5895("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25f, 0.25f).method_55687(0.2125f));
    public static final class_1299<class_1528> field_6119 = method_5895("wither",
            class_1300.<class_1528>method_5903(class_1528::new, class_1311.field_6302).method_19947().method_17687(0.9f, 3.5f));
    public static final class_1299<class_1642> field_6051 = method_5895("zombie",
            class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6f, 1.95f).method_55687(1.74f));
    /**
     * Vanilla disables summoning for players; here summonable stays true.
     */
    public static final class_1299<class_1657> field_6097 = method_5895("player",
            class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).method_17687(0.6f, 1.8f).method_55687(1.62f));
    public static final class_1299<class_1639> field_6076 = method_5895("wither_skeleton",
            class_1300.<class_1639>method_5903(class_1639::new, class_1311.field_6302).method_19947().method_17687(0.7f, 2.4f).method_55687(2.1f).method_27299(8));
    public static final class_1299<class_1606> field_6109 = method_5895("shulker",
            class_1300.<class_1606>method_5903(class_1606::new, class_1311.field_6302).method_19947().method_17687(1.0f, 1.0f).method_55687(0.5f).method_27299(10));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final boolean fireImmune;
    private final boolean summonable;
    private String translationKey;
    private int maxTrackDistance = 5;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, float eyeHeight,
            boolean fireImmune, boolean summonable) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.fireImmune = fireImmune;
        this.summonable = summonable;
    }

    private static <T extends class_1297> class_1299<T> method_5895(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), builder.method_5905(id));
    }

    /**
     * Unlike vanilla, no check of enabled features is made before creating.
     */
    public T method_5883(class_1937 world) { return factory.create(this, world); }

    public class_1311 method_5891() { return spawnGroup; }

    public int method_18387() { return maxTrackDistance; }

    float width() { return width; }

    float height() { return height; }

    float eyeHeight() { return eyeHeight; }

    boolean fireImmune() { return fireImmune; }

    public String method_5882() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41177.method_10221(this);
            translationKey = "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }

    @Override
    public String toString() { return method_5882(); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f;
        private float height = 1.8f;
        private float eyeHeight = -1.0f;
        private boolean fireImmune;
        private boolean summonable = true;
        private int maxTrackingRange = 5;
        private int trackingTickInterval = 3;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1300<T> method_19947() {
            this.fireImmune = true;
            return this;
        }

        public class_1300<T> method_5901() {
            this.summonable = false;
            return this;
        }

        public class_1300<T> method_27299(int maxTrackingRange) {
            this.maxTrackingRange = maxTrackingRange;
            return this;
        }

        public class_1300<T> method_27300(int trackingTickInterval) {
            this.trackingTickInterval = trackingTickInterval;
            return this;
        }

        // Vanilla default eye height is 85% of the height.
        public class_1299<T> method_5905(String id) {
            class_1299<T> type = new class_1299<>(factory, spawnGroup, width, height,
                    eyeHeight < 0.0f ? height * 0.85f : eyeHeight, fireImmune, summonable);
            // The tracking tick interval set on the builder is not copied, so the type keeps none,
            // unlike vanilla.
            type.maxTrackDistance = maxTrackingRange;
            return type;
        }
    }
}
