// Stand-in for Minecraft 1.21.1 EntitySelector (class_2300): only a plain player name, resolved when the command runs.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2300 {
    private final String field_10831;

    class_2300(String playerName) {
        this.field_10831 = playerName;
    }

    public class_3222 method_9811(class_2168 source) throws CommandSyntaxException {
        class_3222 player = source.method_9211().method_3760().method_14566(field_10831);
        if (player == null) {
            throw class_2186.field_9856.create();
        }
        return player;
    }
}
