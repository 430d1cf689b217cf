// Stand-in for Minecraft 1.21.1 HungerManager (class_1702): food level, saturation and exhaustion.
package net.minecraft;

public class class_1702 {
    private int field_7756 = 20;
    private float field_7753 = 5.0f;
    private float field_7752;

    public int method_7586() { return field_7756; }

    public void method_7580(int foodLevel) { this.field_7756 = foodLevel; }

    public float method_35219() { return field_7752; }

    // Vanilla: exhaustion is capped at 40; each 4 points cost saturation, then food.
    public void method_7583(float exhaustion) {
        this.field_7752 = Math.min(this.field_7752 + exhaustion, 40.0f);
        while (this.field_7752 > 4.0f) {
            this.field_7752 -= 4.0f;
            if (field_7753 > 0.0f) field_7753 = Math.max(field_7753 - 1.0f, 0.0f);
            else field_7756 = Math.max(field_7756 - 1, 0);
        }
    }
}
