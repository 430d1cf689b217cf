// Stand-in for Minecraft 1.21.1 GameOptions (class_315): the options the HUD and nameplates read, no options file.
package net.minecraft;

import java.io.File;

public class class_315 {
    public boolean field_1842;

    public class_315(class_310 client, File optionsFile) {
    }

    // Vanilla default "text background: chat only", so world text gets the caller's fallback opacity.
    public float method_19343(float fallback) {
        return fallback;
    }
}
