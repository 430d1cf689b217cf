// Stand-in for Fabric Loader's KnotClassLoader: loads game, Fabric API and mod classes child-first through Mixin.
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;

final class KnotClassLoader extends ClassLoader {
    // Everything else, this loader and its Mixin service included, comes from the parent.
    private static final String[] CHILD_FIRST = {
        "net.minecraft.", "com.obsania.", "net.fabricmc.fabric.", "software.bernie.", "com.mojang.", "example."
    };

    static {
        registerAsParallelCapable();
    }

    KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
    }

    static boolean isChildFirst(String name) {
        for (String prefix : CHILD_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isChildFirst(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = classBytes(getParent(), name);
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = MixinServiceKnot.transform(name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The untransformed bytes of a class (binary or internal name) from the given loader, or null. */
    static byte[] classBytes(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
