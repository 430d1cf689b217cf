// Stand-in for Minecraft 1.21.1 FlowableFluid (class_3609): a fluid that could spread; here it never flows.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
}
