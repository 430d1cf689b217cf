// Stand-in for Minecraft 1.21.1 AbstractBlock (class_4970): settings, the use hooks and the block state base; no shapes or physics.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Use with an empty hand or after the item passed; vanilla default does nothing. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Use with an item in hand; vanilla default hands over to method_55766. */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** The fluid in the block; a dry block holds the empty state. */
    protected class_3610 method_9545(class_2680 state) {
        return class_3610.EMPTY;
    }

    public static class class_2251 {
        class_3620 mapColor;
        float hardness;
        float resistance;
        boolean toolRequired;
        ToIntFunction<class_2680> luminance = state -> 0;
        class_2498 soundGroup;
        boolean opaque = true;
        boolean collidable = true;
        boolean dropsNothing;
        class_3619 pistonBehavior = class_3619.field_15974;
        // Set only by vanilla's air block (class_2246.field_10124).
        boolean air;
        boolean replaceable;

        private class_2251() {}

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_31710(class_3620 color) { this.mapColor = color; return this; }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_29292() { this.toolRequired = true; return this; }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }

        public class_2251 method_9626(class_2498 group) { this.soundGroup = group; return this; }

        public class_2251 method_22488() { this.opaque = false; return this; }

        public class_2251 method_9634() { this.collidable = false; this.opaque = false; return this; }

        public class_2251 method_42327() { this.dropsNothing = true; return this; }

        public class_2251 method_50012(class_3619 behavior) { this.pistonBehavior = behavior; return this; }
    }

    /** One block state; blocks here have no properties, so each block has exactly one. */
    public abstract static class class_4971 {
        protected final class_2248 owner;
        private final int luminance;

        protected class_4971(class_2248 block) {
            this.owner = block;
            this.luminance = block.settings.luminance.applyAsInt((class_2680) this);
        }

        protected abstract class_2680 method_26233();

        public class_2248 method_26204() { return owner; }

        public boolean method_26164(class_6862<class_2248> tag) { return owner.method_40142().method_40220(tag); }

        public boolean method_26215() { return owner.settings.air; }

        public boolean method_45474() { return owner.settings.replaceable; }

        /** Vanilla reads this from the collision shape; here a block is solid when it collides and is not air. */
        public boolean method_51367() { return owner.settings.collidable && !owner.settings.air; }

        public int method_26213() { return luminance; }

        public boolean method_29291() { return owner.settings.toolRequired; }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return owner.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }

        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return owner.method_55765(stack, method_26233(), world, hit.method_17777(), player, hand, hit);
        }
    }
}
