// Stand-in for Minecraft 1.21.1 Element (class_364): a GUI element that may take mouse clicks and key presses.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
