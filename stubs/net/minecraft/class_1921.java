// Stand-in for Minecraft 1.21.1 RenderLayer (class_1921): a named layer over a texture, no GL state.
package net.minecraft;

public class class_1921 {
    private final String name;
    private final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return new class_1921("entity_translucent", texture);
    }

    // The layer name with its texture, so a host can tell which layer a renderer chose.
    @Override
    public String toString() {
        return name + "[" + texture + "]";
    }
}
