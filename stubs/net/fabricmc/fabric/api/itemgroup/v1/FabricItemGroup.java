// Stand-in for Fabric API's FabricItemGroup: a builder for a mod's creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {}

    public static class_1761.class_7913 builder() {
        // As in Fabric: no fixed row or column, the tab is placed on its own pages.
        return new class_1761.class_7913(null, -1);
    }
}
