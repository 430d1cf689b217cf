// Stand-in for Minecraft 1.21.1 DamageType (class_8110): message id and exhaustion; the type's tags are kept here (no tag data files).
package net.minecraft;

import java.util.Set;

public record class_8110(String comp_1242, float comp_1244, Set<String> tags) {
}
