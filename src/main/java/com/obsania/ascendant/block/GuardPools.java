package com.obsania.ascendant.block;

import net.minecraft.class_5819;

/**
 * Pools of guard mobs, keyed by pool token.
 */
public final class GuardPools {

    private GuardPools() {}

    /**
     * Resolves a guard token to a mob id. A pool token picks one entry at random (repeated
     * entries come up more often); any other token is taken as a mob id, in the ascendant
     * namespace when it has none.
     */
    public static String pick(String token, class_5819 random) {
        // Repeated entries weight the draw. For example, pool:crypt yields hollow_wisp two times
        // in three.
        String[] pool = switch (token) {
            case "pool:ed" -> new String[]{
                    "ascendant:hollow_wisp", "ascendant:bramble_imp",
                    "ascendant:stonehide_boar", "ascendant:cave_stalker"};
            case "pool:crypt" -> new String[]{
                    "ascendant:rift_sentinel", "ascendant:hollow_wisp", "ascendant:hollow_wisp"};
            case "pool:bastion" -> new String[]{
                    "ascendant:cinder_hound", "ascendant:cinder_hound", "minecraft:wither_skeleton"};
            case "pool:spire" -> new String[]{
                    "ascendant:void_stalker", "ascendant:void_stalker", "minecraft:shulker"};
            default -> null;
        };
        // A bare name gets the ascendant namespace, so "wisp" becomes "ascendant:wisp". An unknown
        // "pool:" token is returned unchanged.
        if (pool == null) return token.contains(":") ? token : "ascendant:" + token;
        // The index is drawn from 0 to length - 1.
        return pool[random.method_43048(pool.length)];
    }
}
