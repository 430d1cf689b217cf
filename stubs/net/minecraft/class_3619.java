// Stand-in for Minecraft 1.21.1 PistonBehavior (class_3619): how pistons treat a block (no pistons run here).
package net.minecraft;

public enum class_3619 {
    field_15974,
    field_15971,
    field_15972;
}
