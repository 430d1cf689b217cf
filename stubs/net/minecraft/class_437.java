// Stand-in for Minecraft 1.21.1 Screen (class_437): size, children and drawables, vanilla click/key/close flow; no background.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys other than Escape go straight to the focused child; vanilla's screen also moves focus with
 * Tab and the arrow keys before that.
 */
public abstract class class_437 extends class_362 implements class_4068 {
    protected final class_2561 field_22785;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // Called by MinecraftClient.setScreen with the scaled window size.
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : field_33816) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 256 is GLFW_KEY_ESCAPE.
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    @Override
    public List<? extends class_364> method_25396() {
        return field_22786;
    }

    protected void method_37067() {
        field_33816.clear();
        field_22786.clear();
    }
}
