package com.obsania.ascendant.item;

import net.minecraft.class_1792;

/**
 * The rift compass holds no logic of its own: RiftManager sends the nearest target from the
 * server and ClientContent turns the needle toward it.
 */
public class RiftCompassItem extends class_1792 {
    public RiftCompassItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
