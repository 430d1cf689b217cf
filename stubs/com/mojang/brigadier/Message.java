// Stand-in for Brigadier's Message: any text an exception or a suggestion can carry.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
