// Stand-in for Minecraft 1.21.1 Registries (class_7923): the static registries, empty until something registers.
package net.minecraft;

/**
 * Nothing here registers the default ids named below (air, pig, empty), which the game registers
 * at bootstrap.
 */
public final class class_7923 {
    private class_7923() {}

    public static final class_7922<class_2248> field_41175 = new class_2348<>("air", class_7924.field_41254);
    public static final class_7922<class_1299<?>> field_41177 = new class_2348<>("pig", class_7924.field_41266);
    public static final class_7922<class_3611> field_41173 = new class_2348<>("empty", class_7924.field_41270);
    public static final class_7922<class_1792> field_41178 = new class_2348<>("air", class_7924.field_41197);
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(key("block_entity_type"));
    public static final class_2378<class_1761> field_44687 = new class_2370<>(key("item_group"));
    public static final class_2378<class_1741> field_48976 = new class_2370<>(key("armor_material"));
    public static final class_2378<class_3414> field_41172 = new class_2370<>(key("sound_event"));

    private static <T> class_5321<class_2378<T>> key(String id) {
        return class_5321.method_29180(class_2960.method_60656(id));
    }
}
