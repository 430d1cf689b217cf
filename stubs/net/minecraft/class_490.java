// Stand-in for Minecraft 1.21.1 InventoryScreen (class_490): only the static entity preview the mod draws (draws nothing).
package net.minecraft;

// The HandledScreen hierarchy is left out: the mod only calls the static drawEntity.
public class class_490 {
    private class_490() {
    }

    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale,
            float mouseX, float mouseY, class_1309 entity) {
    }
}
