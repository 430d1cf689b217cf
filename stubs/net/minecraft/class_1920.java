// Stand-in for Minecraft 1.21.1 BlockRenderView (class_1920): light and sky access.
package net.minecraft;

public interface class_1920 extends class_1922 {
    int method_8314(class_1944 type, class_2338 pos);

    boolean method_8311(class_2338 pos);
}
