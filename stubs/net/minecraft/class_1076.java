// Stand-in for Minecraft 1.21.1 LanguageManager (class_1076): holds the selected language code only.
package net.minecraft;

import java.util.function.Consumer;

public class class_1076 {
    private String currentLanguageCode;

    public class_1076(String languageCode, Consumer<?> reloadCallback) {
        this.currentLanguageCode = languageCode;
    }

    public String method_4669() {
        return currentLanguageCode;
    }
}
