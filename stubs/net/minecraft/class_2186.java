// Stand-in for Minecraft 1.21.1 EntityArgumentType (class_2186): a single online player by name; no selectors.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2186 implements ArgumentType<class_2300> {
    // English text of argument.entity.notfound.player: vanilla's lang file is not on the class path.
    public static final SimpleCommandExceptionType field_9856 =
            new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private static final SimpleCommandExceptionType INVALID_NAME =
            new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));

    final boolean field_9858;
    final boolean field_9857;

    protected class_2186(boolean singleTarget, boolean playersOnly) {
        this.field_9858 = singleTarget;
        this.field_9857 = playersOnly;
    }

    public static class_2186 method_9305() {
        return new class_2186(true, true);
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, class_2300.class).method_9811(context.getSource());
    }

    @Override
    public class_2300 parse(StringReader reader) throws CommandSyntaxException {
        // Only a plain unquoted name is read, with no UUID form and no 16-character limit, which
        // vanilla's selector reader handles.
        String name = reader.readUnquotedString();
        if (name.isEmpty()) {
            throw INVALID_NAME.createWithContext(reader);
        }
        return new class_2300(name);
    }
}
