// Stand-in for Minecraft 1.21.1 Util (class_156): only the make() helper the mod uses.
package net.minecraft;

import java.util.function.Consumer;

public class class_156 {
    public static <T> T method_654(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }
}
