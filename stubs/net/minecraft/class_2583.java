// Stand-in for Minecraft 1.21.1 Style (class_2583): colour and boldness of a text, kept but never rendered.
package net.minecraft;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);

    // RGB colour, or null for the parent's colour.
    @Nullable
    final Integer color;
    @Nullable
    final Boolean bold;

    class_2583(@Nullable Integer color, @Nullable Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb & 0xFFFFFF, this.bold);
    }

    public class_2583 method_10982(@Nullable Boolean bold) {
        return new class_2583(this.color, bold);
    }

    // A colour formatting replaces the colour; the modifiers this stand-in keeps only bold.
    public class_2583 method_27706(class_124 formatting) {
        Integer rgb = formatting.method_532();
        return rgb != null ? new class_2583(rgb, this.bold) : this;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2583 s && Objects.equals(this.color, s.color) && Objects.equals(this.bold, s.bold);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.color, this.bold);
    }
}
