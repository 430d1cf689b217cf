// Stand-in for Minecraft 1.21.1 InvalidIdentifierException (class_151): thrown for ids with illegal characters.
package net.minecraft;

public class class_151 extends RuntimeException {
    public class_151(String message) {
        super(message);
    }
}
