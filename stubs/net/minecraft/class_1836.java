// Stand-in for Minecraft 1.21.1 TooltipType (class_1836): basic or advanced tooltips.
package net.minecraft;

public interface class_1836 {
    class_1836.class_1837 field_41070 = new class_1836.class_1837(false, false);
    class_1836.class_1837 field_41071 = new class_1836.class_1837(true, false);

    boolean method_8035();

    final class class_1837 implements class_1836 {
        private final boolean advanced;
        private final boolean creative;

        class_1837(boolean advanced, boolean creative) {
            this.advanced = advanced;
            this.creative = creative;
        }

        @Override
        public boolean method_8035() {
            return this.advanced;
        }
    }
}
