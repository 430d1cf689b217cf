// Stand-in for Minecraft 1.21.1 InputUtil (class_3675): key identities (GLFW codes) without GLFW.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    public static class_306 method_15985(int keyCode, int scanCode) {
        return keyCode == -1 ? class_307.field_1671.method_1447(scanCode) : class_307.field_1668.method_1447(keyCode);
    }

    public static final class class_306 {
        private final String field_1663;
        private final class_307 field_1666;
        private final int field_1665;

        class_306(String translationKey, class_307 type, int code) {
            this.field_1663 = translationKey;
            this.field_1666 = type;
            this.field_1665 = code;
        }

        public class_307 method_1442() {
            return field_1666;
        }

        public int method_1444() {
            return field_1665;
        }

        // Vanilla asks GLFW for the printed name of a key; letters and digits print as themselves.
        public class_2561 method_27445() {
            boolean printable = field_1666 == class_307.field_1668
                    && (field_1665 >= 'A' && field_1665 <= 'Z' || field_1665 >= '0' && field_1665 <= '9');
            return printable ? class_2561.method_43470(String.valueOf((char) field_1665))
                    : class_2561.method_43471(field_1663);
        }
    }

    public enum class_307 {
        field_1668("key.keyboard"),
        field_1671("scancode");

        private final String field_1673;
        private final Map<Integer, class_306> field_1674 = new HashMap<>();

        class_307(String name) {
            this.field_1673 = name;
        }

        // One cached Key per code, so keys compare by identity as in vanilla.
        public class_306 method_1447(int code) {
            return field_1674.computeIfAbsent(code, c -> {
                String suffix = this == field_1668 && (c >= 'A' && c <= 'Z' || c >= '0' && c <= '9')
                        ? String.valueOf((char) Character.toLowerCase(c)) : String.valueOf(c);
                return new class_306(field_1673 + "." + suffix, this, c);
            });
        }
    }
}
