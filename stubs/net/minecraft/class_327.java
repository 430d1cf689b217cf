// Stand-in for Minecraft 1.21.1 TextRenderer (class_327): 6 px per character, wraps on spaces, records drawn text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;

public class class_327 {
    private static final int CHAR_WIDTH = 6;

    // Plain string of every text drawn with a matrix (DrawContext draws go through here too, as in vanilla).
    public final List<String> drawn = new ArrayList<>();

    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    public int method_30880(class_5481 text) {
        return method_1727(plain(text));
    }

    // Greedy word wrap to the given width; a word wider than a line is cut by characters.
    public List<class_5481> method_1728(class_5348 text, int width) {
        int perLine = Math.max(1, width / CHAR_WIDTH);
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                while (word.length() > perLine) {
                    if (line.length() > 0) {
                        lines.add(ordered(line.toString()));
                        line.setLength(0);
                    }
                    lines.add(ordered(word.substring(0, perLine)));
                    word = word.substring(perLine);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                    lines.add(ordered(line.toString()));
                    line.setLength(0);
                }
                if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
            }
            lines.add(ordered(line.toString()));
        }
        return lines;
    }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        drawn.add(text);
        return (int) x + method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        return method_27521(text.getString(), x, y, color, shadow, matrix, vertexConsumers, layerType, backgroundColor, light);
    }

    // Not a vanilla member: the characters an OrderedText visits, as a string.
    static String plain(class_5481 text) {
        StringBuilder out = new StringBuilder();
        text.accept((index, style, codePoint) -> {
            out.appendCodePoint(codePoint);
            return true;
        });
        return out.toString();
    }

    private static class_5481 ordered(String line) {
        return class_5481.method_30747(line, class_2583.field_24360);
    }

    public enum class_6415 {
        field_33993
    }
}
