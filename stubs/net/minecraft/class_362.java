// Stand-in for Minecraft 1.21.1 AbstractParentElement (class_362): keeps the focused child.
package net.minecraft;

public abstract class class_362 implements class_4069 {
    private class_364 field_22780;

    @Override
    public class_364 method_25399() {
        return field_22780;
    }

    @Override
    public void method_25395(class_364 focused) {
        this.field_22780 = focused;
    }
}
