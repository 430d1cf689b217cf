// Stand-in for Minecraft 1.21.1 Language (class_2477): en_us translations read from every assets/*/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/**
 * Unlike vanilla, which starts from the game's own en_us file only and lets the client install
 * other languages, this single instance merges the en_us file of every namespace found on the
 * class path and is never replaced.
 */
public abstract class class_2477 {
    private static final Gson GSON = new Gson();
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static volatile class_2477 field_11486;

    // Built once, on first use, from the thread context class loader (the game's loader in runs and tests).
    public static class_2477 method_10517() {
        class_2477 language = field_11486;
        if (language == null) {
            synchronized (class_2477.class) {
                language = field_11486;
                if (language == null) {
                    language = create(load());
                    field_11486 = language;
                }
            }
        }
        return language;
    }

    public String method_48307(String key) {
        return this.method_4679(key, key);
    }

    public abstract String method_4679(String key, String fallback);

    private static class_2477 create(Map<String, String> translations) {
        return new class_2477() {
            @Override
            public String method_4679(String key, String fallback) {
                return translations.getOrDefault(key, fallback);
            }
        };
    }

    private static Map<String, String> load() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_2477.class.getClassLoader();
        Map<String, String> map = new HashMap<>();
        try {
            for (String name : findLangFiles(loader)) {
                Enumeration<URL> urls = loader.getResources(name);
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream()) {
                        JsonObject json = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                        if (json == null) continue;
                        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                            // Values are stored exactly as read. Vanilla, when loading, rewrites
                            // %d and %f style format codes to %s. If two files share a key, the
                            // file read later wins.
                            if (e.getValue().isJsonPrimitive()) map.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("[Language] could not read translations: " + e);
        }
        return map;
    }

    // Resource names of the en_us files: found under every "assets" root the loader shows, plus the
    // class path entries themselves (jars written without directory entries hide their "assets" root).
    private static Set<String> findLangFiles(ClassLoader loader) throws IOException {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = loader.getResources("assets");
        while (roots.hasMoreElements()) {
            scan(roots.nextElement(), names);
        }
        String cp = System.getProperty("java.class.path", "");
        for (String entry : cp.split(File.pathSeparator)) {
            if (!entry.isEmpty()) scanFile(new File(entry), names);
        }
        return names;
    }

    private static void scan(URL root, Set<String> names) throws IOException {
        if ("file".equals(root.getProtocol())) {
            try {
                File assets = new File(root.toURI());
                scanFile(assets.getParentFile(), names);
            } catch (URISyntaxException | IllegalArgumentException ignored) {
                // not a plain directory URL
            }
        } else if ("jar".equals(root.getProtocol())) {
            URLConnection conn = root.openConnection();
            if (conn instanceof JarURLConnection jar) {
                jar.setUseCaches(false);
                try (JarFile file = jar.getJarFile()) {
                    scanJar(file, names);
                }
            }
        }
    }

    private static void scanFile(File entry, Set<String> names) {
        if (entry == null || !entry.exists()) return;
        if (entry.isDirectory()) {
            File[] namespaces = new File(entry, "assets").listFiles(File::isDirectory);
            if (namespaces == null) return;
            for (File ns : namespaces) {
                if (new File(ns, "lang/en_us.json").isFile()) names.add("assets/" + ns.getName() + "/lang/en_us.json");
            }
        } else if (entry.getName().endsWith(".jar")) {
            try (JarFile file = new JarFile(entry)) {
                scanJar(file, names);
            } catch (IOException ignored) {
                // unreadable jar: nothing to add
            }
        }
    }

    private static void scanJar(JarFile file, Set<String> names) {
        Enumeration<JarEntry> entries = file.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            if (LANG_FILE.matcher(name).matches()) names.add(name);
        }
    }
}
