// Stand-in for Minecraft 1.21.1 ThrownItemEntity (class_3857): a thrown projectile that carries an item stack.
package net.minecraft;

/**
 * Unlike vanilla, the item stack is neither tracked nor saved to NBT here.
 */
public abstract class class_3857 extends class_1682 implements class_3856 {
    private class_1799 item;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public void method_16940(class_1799 stack) { this.item = stack; }

    protected abstract class_1792 method_16942();

    @Override
    public class_1799 method_7495() {
        return item != null ? item : new class_1799(method_16942());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    @Override
    public void method_5652(class_2487 nbt) { super.method_5652(nbt); }

    @Override
    public void method_5749(class_2487 nbt) { super.method_5749(nbt); }
}
