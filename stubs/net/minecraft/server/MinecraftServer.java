// Stand-in for Minecraft 1.21.1 MinecraftServer: an overworld and a nether, the player and command managers, and the tick loop.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager;
    private final class_2170 commandManager;
    private int ticks;

    public MinecraftServer() {
        // The data pack load at start binds the block and fluid tags.
        bindTags(class_7923.field_41175);
        bindTags(class_7923.field_41173);
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
        this.playerManager = new class_3324(this);
        // Building the command manager fires Fabric's CommandRegistrationCallback.
        this.commandManager = new class_2170();
    }

    /**
     * Binds every tag file data/<ns>/tags/<registry>/<path>.json in the class path's folders (the stand-in game runs
     * from folders); its "values" are ids of registered entries, files of one tag add up. Nested "#tags" are not read.
     */
    private static <T> void bindTags(class_2378<T> registry) {
        String dir = registry.method_30517().method_29177().method_12832();
        Map<class_6862<T>, List<class_6880<T>>> tags = new HashMap<>();
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        Path rel = data.relativize(file);
                        if (rel.getNameCount() < 4 || !rel.getName(1).toString().equals("tags")
                                || !rel.getName(2).toString().equals(dir)) continue;
                        String path = rel.subpath(3, rel.getNameCount()).toString().replace(File.separatorChar, '/');
                        class_6862<T> tag = class_6862.method_40092(registry.method_30517(), class_2960.method_60655(
                                rel.getName(0).toString(), path.substring(0, path.length() - ".json".length())));
                        List<class_6880<T>> entries = tags.computeIfAbsent(tag, t -> new ArrayList<>());
                        try (Reader in = Files.newBufferedReader(file)) {
                            // Each value must be a plain id string, while vanilla also accepts
                            // {"id", "required": false} objects; a file's "replace" flag is not
                            // read either, so files of one tag always add up.
                            for (JsonElement id : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) {
                                T value = registry.method_17966(class_2960.method_12829(id.getAsString()))
                                        .orElseThrow(() -> new IllegalStateException("Unknown " + id + " in " + file));
                                entries.add(registry.method_47983(value));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read the tags of " + registry, e);
        }
        registry.method_40257(tags);
    }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    @Nullable
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_3324 method_3760() { return playerManager; }

    public class_2170 method_3734() { return commandManager; }

    /** One server tick: START_SERVER_TICK, every world's tick, then END_SERVER_TICK. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        // Vanilla's tick also runs the network, player latency updates and autosaves; here only
        // the events and each world's tick.
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : worlds.values()) {
            world.method_18765(shouldKeepTicking);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Sets the difficulty of every world. */
    public void method_3776(class_1267 difficulty, boolean forceUpdate) {
        // forceUpdate is ignored here: vanilla leaves a locked difficulty alone unless forced and
        // sends the new difficulty to players.
        for (class_3218 world : worlds.values()) {
            world.setDifficultyFromServer(difficulty);
        }
    }
}
