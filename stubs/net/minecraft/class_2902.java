// Stand-in for Minecraft 1.21.1 Heightmap (class_2902): only the heightmap types; the world computes tops on demand.
package net.minecraft;

public class class_2902 {
    private class_2902() {}

    public enum class_2903 {
        field_13203("MOTION_BLOCKING_NO_LEAVES");

        private final String field_13204;

        class_2903(String name) {
            this.field_13204 = name;
        }
    }
}
