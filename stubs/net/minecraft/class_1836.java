// Stand-in for Minecraft 1.21.1 TooltipType (class_1836): basic or advanced tooltips.
package net.minecraft;

public interface class_1836 {
}
