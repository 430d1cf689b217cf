// Stand-in for Minecraft 1.21.1 Text (class_2561): literal and translatable texts; getString() resolves en_us translations.
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.List;

public interface class_2561 extends Message, class_5348 {
    class_2583 method_10866();

    List<class_2561> method_10855();

    // Plain string: translations resolved, %s/%1$s filled, siblings appended, styles dropped.
    @Override
    String getString();

    class_5250 method_27661();

    static class_5250 method_43470(String string) {
        return new class_5250(string, null, class_5250.NO_ARGS);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, class_5250.NO_ARGS);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473() {
        return new class_5250("", null, class_5250.NO_ARGS);
    }
}
