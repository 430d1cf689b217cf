// Stand-in for Minecraft 1.21.1 TextCodecs (class_8824): the packet codec for texts (content, args, colour, bold, siblings).
package net.minecraft;

import java.util.List;

/**
 * Writes a text as a flag-led tree of content, arguments, colour, a three-state bold and siblings,
 * dropping the other style fields such as italic and click events, which the game's NBT-based
 * codec keeps.
 */
public class class_8824 {
    public static final class_9139<class_9129, class_2561> field_49666 = new class_9139<>() {
        @Override
        public class_2561 decode(class_9129 buf) {
            return read(buf);
        }

        @Override
        public void encode(class_9129 buf, class_2561 text) {
            write(buf, text);
        }
    };

    // Non-text arguments travel as their string form, which is how they print anyway.
    private static void write(class_2540 buf, class_2561 text) {
        class_5250 m = text instanceof class_5250 mt ? mt : class_2561.method_43470(text.getString());
        buf.method_52964(m.literal != null);
        if (m.literal != null) {
            buf.method_10814(m.literal);
        } else {
            buf.method_10814(m.key);
            buf.method_10804(m.args.length);
            for (Object arg : m.args) {
                buf.method_52964(arg instanceof class_2561);
                if (arg instanceof class_2561 t) write(buf, t);
                else buf.method_10814(String.valueOf(arg));
            }
        }
        class_2583 style = m.method_10866();
        buf.method_52964(style.color != null);
        if (style.color != null) buf.method_10804(style.color);
        buf.method_10804(style.bold == null ? 0 : style.bold ? 2 : 1);
        List<class_2561> siblings = m.method_10855();
        buf.method_10804(siblings.size());
        for (class_2561 sibling : siblings) write(buf, sibling);
    }

    private static class_5250 read(class_2540 buf) {
        class_5250 text;
        if (buf.readBoolean()) {
            text = class_2561.method_43470(buf.method_19772());
        } else {
            String key = buf.method_19772();
            Object[] args = new Object[buf.method_10816()];
            for (int i = 0; i < args.length; i++) {
                args[i] = buf.readBoolean() ? read(buf) : buf.method_19772();
            }
            text = class_2561.method_43469(key, args);
        }
        Integer color = buf.readBoolean() ? buf.method_10816() : null;
        int bold = buf.method_10816();
        text.method_10862(new class_2583(color, bold == 0 ? null : bold == 2));
        int siblings = buf.method_10816();
        for (int i = 0; i < siblings; i++) text.method_10852(read(buf));
        return text;
    }
}
