// Stand-in for Minecraft 1.21.1 CommandManager (class_2170): owns the dispatcher, fires Fabric's registration, runs typed lines.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2170 {
    private static final Logger field_9833 = LoggerFactory.getLogger(class_2170.class);
    private final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

    /**
     * Host part: the one-JVM game is an integrated server. No vanilla commands are registered; Fabric API fires its
     * callback at the end of the real constructor, so mods add theirs here.
     */
    public class_2170() {
        CommandRegistrationCallback.EVENT.invoker().register(field_9832, new class_7157() {}, class_5364.field_25421);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Host part: runs a typed line as {@code source}, with or without the leading slash. */
    public void method_44252(class_2168 source, String command) {
        command = command.startsWith("/") ? command.substring(1) : command;
        method_9249(field_9832.parse(command, source), command);
    }

    /** Errors never escape: they go to the source's error feedback, as in game chat. */
    public void method_9249(ParseResults<class_2168> parseResults, String command) {
        class_2168 source = parseResults.getContext().getSource();
        try {
            field_9832.execute(parseResults);
        } catch (CommandSyntaxException e) {
            source.method_9213(toText(e.getRawMessage()));
            if (e.getContext() != null) {
                source.method_9213(class_2561.method_43470(e.getContext()));
            }
        } catch (RuntimeException e) {
            field_9833.error("Command exception: /{}", command, e);
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
    }

    // Texts.toText: vanilla messages are already Text; Brigadier's own are plain strings.
    private static class_2561 toText(Message message) {
        return message instanceof class_2561 text ? text : class_2561.method_43470(message.getString());
    }

    public enum class_5364 {
        field_25421(true, false);

        final boolean field_25422;
        final boolean field_25423;

        class_5364(boolean integrated, boolean dedicated) {
            this.field_25422 = integrated;
            this.field_25423 = dedicated;
        }
    }
}
