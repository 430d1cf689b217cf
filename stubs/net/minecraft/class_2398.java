// Stand-in for Minecraft 1.21.1 ParticleTypes (class_2398): the vanilla particle types the mod spawns.
package net.minecraft;

/**
 * Unlike vanilla, none of these types is put into a registry; vanilla registers each one under its
 * id in the particle type registry.
 */
public class class_2398 {
    public static final class_2396<class_2388> field_11217 = new class_2396<>(false) {}; // BLOCK
    public static final class_2400 field_11205 = new class_2400(false); // CRIT
    public static final class_2400 field_11208 = new class_2400(false); // ENCHANTED_HIT
    public static final class_2400 field_11207 = new class_2400(false); // END_ROD
    public static final class_2400 field_11221 = new class_2400(true); // EXPLOSION_EMITTER
    public static final class_2400 field_11236 = new class_2400(true); // EXPLOSION
    public static final class_2396<class_2388> field_11206 = new class_2396<>(false) {}; // FALLING_DUST
    public static final class_2400 field_11240 = new class_2400(false); // FLAME
    public static final class_2400 field_22246 = new class_2400(false); // SOUL_FIRE_FLAME
    public static final class_2400 field_23114 = new class_2400(false); // SOUL
    public static final class_2400 field_11237 = new class_2400(false); // LARGE_SMOKE
    public static final class_2400 field_11239 = new class_2400(false); // LAVA
    public static final class_2400 field_11214 = new class_2400(false); // PORTAL
    public static final class_2400 field_11251 = new class_2400(false); // SMOKE
    public static final class_2400 field_11247 = new class_2400(false); // BUBBLE
    public static final class_2400 field_23190 = new class_2400(false); // REVERSE_PORTAL
    public static final class_2400 field_28013 = new class_2400(false); // SNOWFLAKE
}
