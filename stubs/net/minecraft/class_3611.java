// Stand-in for Minecraft 1.21.1 Fluid (class_3611): only a type for fluid tags; the stand-in world holds no fluids.
package net.minecraft;

public abstract class class_3611 {
    protected class_3611() {}
}
