// Stand-in for Minecraft 1.21.1 DrawContext (class_332): records each fill and each text drawn, no pixels.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_332 {
    private final class_310 client;
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers;

    // Host-readable record: each drawn text's plain string, and each fill as {x1, y1, x2, y2, color} on screen.
    public final List<String> texts = new ArrayList<>();
    public final List<int[]> fills = new ArrayList<>();

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        this.client = client;
        this.vertexConsumers = vertexConsumers;
    }

    public int method_51421() {
        return class_310.SCALED_WIDTH;
    }

    public int method_51443() {
        return class_310.SCALED_HEIGHT;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        // Through the matrix, as the real vertices go, so a host can click what it reads here.
        Vector3f a = matrices.method_23760().method_23761().transformPosition(x1, y1, 0, new Vector3f());
        Vector3f b = matrices.method_23760().method_23761().transformPosition(x2, y2, 0, new Vector3f());
        fills.add(new int[] {Math.round(a.x), Math.round(a.y), Math.round(b.x), Math.round(b.y), color});
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        texts.add(text);
        return textRenderer.method_27521(text, x, y, color, shadow, matrices.method_23760().method_23761(),
                vertexConsumers, class_327.class_6415.field_33993, 0, 0xF000F0);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, class_327.plain(text), x, y, color, shadow);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }
}
