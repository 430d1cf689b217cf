// Stand-in for Minecraft 1.21.1 Tameable (class_6025): a pet with a living owner.
package net.minecraft;

public interface class_6025 {
    class_1309 method_35057();
}
