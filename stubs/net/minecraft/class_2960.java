// Stand-in for Minecraft 1.21.1 Identifier (class_2960): a namespace:path pair with vanilla's character rules.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        if (!isNamespaceValid(namespace) || !isPathValid(path)) {
            // Vanilla reports a bad namespace and a bad path with separate messages; this stub
            // throws one message for either fault.
            throw new class_151("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return method_60655("minecraft", path);
    }

    // "ns:path" or a bare path (minecraft namespace); null when the text is not a valid id.
    @Nullable
    public static class_2960 method_12829(String id) {
        if (id == null) return null;
        int colon = id.indexOf(':');
        String ns = colon >= 0 ? id.substring(0, colon) : "minecraft";
        String path = colon >= 0 ? id.substring(colon + 1) : id;
        if (ns.isEmpty()) ns = "minecraft";
        return isNamespaceValid(ns) && isPathValid(path) ? new class_2960(ns, path) : null;
    }

    public String method_12832() {
        return this.path;
    }

    public String method_12836() {
        return this.namespace;
    }

    private static boolean isNamespaceValid(String ns) {
        for (int i = 0; i < ns.length(); i++) {
            char c = ns.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    private static boolean isPathValid(String path) {
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2960 id && this.namespace.equals(id.namespace) && this.path.equals(id.path);
    }

    @Override
    public int hashCode() {
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    @Override
    public int compareTo(class_2960 other) {
        int c = this.path.compareTo(other.path);
        return c != 0 ? c : this.namespace.compareTo(other.namespace);
    }
}
