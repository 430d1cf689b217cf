// Stand-in for Minecraft 1.21.1 EntityRendererFactory (class_5617): builds a renderer from the shared context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    // Vanilla's context also carries item/block renderers, models and resources; none exist here.
    class class_5618 {
        private final class_898 field_27762;
        private final class_327 field_27766;

        public class_5618(class_898 renderDispatcher, class_327 textRenderer) {
            this.field_27762 = renderDispatcher;
            this.field_27766 = textRenderer;
        }

        public class_898 method_32166() {
            return field_27762;
        }
    }
}
