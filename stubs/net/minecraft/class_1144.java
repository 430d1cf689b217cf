// Stand-in for Minecraft 1.21.1 SoundManager (class_1144): records what was played, no sound engine.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    // Host-readable: every sound instance played, in order.
    public final List<class_1113> played = new ArrayList<>();

    public class_1144(class_315 options) {
    }

    public void method_4873(class_1113 sound) {
        played.add(sound);
    }
}
