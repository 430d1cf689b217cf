// Stand-in for Fabric Loader's dev launcher (Knot client): Mixin bootstrap, entrypoints, then the named main class.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class KnotClient {
    private static KnotClassLoader loader;
    private static List<JsonObject> mods;
    private static boolean entrypointsRun;

    private KnotClient() {}

    /** args[0]: the class whose main(String[]) runs once the mod is up; the rest are passed on to it. */
    public static void main(String[] args) throws Throwable {
        if (args.length == 0) throw new IllegalArgumentException("usage: KnotClient <main class> [args...]");
        ClassLoader knot = bootstrap();
        Thread.currentThread().setContextClassLoader(knot);
        runEntrypoints();
        Method main = Class.forName(args[0], true, knot).getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Creates the child-first loader and brings Mixin up with every config the mods name; once per JVM. */
    public static synchronized ClassLoader bootstrap() {
        // Mixin asks the service for classes while it starts, so the loader exists first.
        if (loader != null) return loader;
        loader = new KnotClassLoader(KnotClient.class.getClassLoader());
        mods = readMods();
        MixinBootstrap.init();
        // One JVM holds both the server and the client, so client mixins apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : mods) {
            for (String config : strings(mod.get("mixins"))) Mixins.addConfiguration(config);
        }
        // Without these phase steps Mixin selects no configs and silently applies nothing.
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start Mixin", e);
        }
        return loader;
    }

    /**
     * After the vanilla bootstrap, runs every "main" entrypoint, then every "client" one, through the child-first loader;
     * once per JVM.
     */
    public static synchronized void runEntrypoints() {
        ClassLoader knot = bootstrap();
        if (entrypointsRun) return;
        entrypointsRun = true;
        // Minecraft's Bootstrap registers the game's blocks (with their fluids) and items before any mod starts.
        for (String vanilla : List.of("net.minecraft.class_2246", "net.minecraft.class_1802")) {
            try {
                Class.forName(vanilla, true, knot);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Could not bootstrap " + vanilla, e);
            }
        }
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "main")) ((ModInitializer) create(knot, name)).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "client")) {
                ((ClientModInitializer) create(knot, name)).onInitializeClient();
            }
        }
    }

    private static Object create(ClassLoader knot, String name) {
        try {
            return Class.forName(name, true, knot).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create entrypoint " + name, e);
        }
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read fabric.mod.json", e);
        }
        return found;
    }

    private static List<String> entrypoints(JsonObject mod, String key) {
        JsonObject all = mod.getAsJsonObject("entrypoints");
        return all == null ? List.of() : strings(all.get(key));
    }

    /** A string or an array of strings / {"value": ...} objects, as fabric.mod.json allows. */
    private static List<String> strings(JsonElement element) {
        List<String> out = new ArrayList<>();
        if (element == null || element.isJsonNull()) return out;
        JsonArray array = element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
        if (!element.isJsonArray()) array.add(element);
        for (JsonElement e : array) {
            out.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
        }
        return out;
    }
}
