// Stand-in for Minecraft 1.21.1 MutableText (class_5250): content (literal or translation key with args), style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

/**
 * Formats a translation afresh on each getString call, looking up the language every time, whereas
 * the game splits a translation into parts once per language and caches them.
 */
public class class_5250 implements class_2561 {
    static final Object[] NO_ARGS = new Object[0];
    // Vanilla's argument pattern: %s, %1$s and %%.
    private static final Pattern ARG_FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    // Exactly one of literal / key is set.
    @Nullable
    final String literal;
    @Nullable
    final String key;
    final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(@Nullable String literal, @Nullable String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27693(String text) {
        return this.method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_10852(class_2561 text) {
        this.siblings.add(text);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return this.method_10862(styleUpdater.apply(this.style));
    }

    public class_5250 method_27692(class_124 formatting) {
        return this.method_10862(this.style.method_27706(formatting));
    }

    @Override
    public class_2583 method_10866() {
        return this.style;
    }

    @Override
    public List<class_2561> method_10855() {
        return this.siblings;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(this.literal, this.key, this.args);
        copy.style = this.style;
        copy.siblings.addAll(this.siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(this.contentString());
        for (class_2561 sibling : this.siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    private String contentString() {
        if (this.literal != null) return this.literal;
        return format(class_2477.method_10517().method_48307(this.key), this.args);
    }

    // A bad pattern or a missing argument leaves the translation unformatted, as vanilla does.
    private static String format(String template, Object[] args) {
        Matcher m = ARG_FORMAT.matcher(template);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        int last = 0;
        while (m.find()) {
            sb.append(template, last, m.start());
            String type = m.group(2);
            if ("%".equals(type) && m.group(1) == null) {
                sb.append('%');
            } else if ("s".equals(type)) {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (index < 0 || index >= args.length) return template;
                Object arg = args[index];
                sb.append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
            } else {
                return template;
            }
            last = m.end();
        }
        sb.append(template, last, template.length());
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_5250 t && Objects.equals(this.literal, t.literal)
                && Objects.equals(this.key, t.key) && Arrays.equals(this.args, t.args)
                && this.style.equals(t.style) && this.siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.literal, this.key, Arrays.hashCode(this.args), this.style, this.siblings);
    }

    @Override
    public String toString() {
        return this.literal != null ? "literal{" + this.literal + "}" : "translation{key='" + this.key
                + "', args=" + Arrays.toString(this.args) + "}" + (this.siblings.isEmpty() ? "" : this.siblings);
    }
}
